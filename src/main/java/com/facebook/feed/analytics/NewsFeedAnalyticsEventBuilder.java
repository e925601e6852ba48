/*
 * Builds analytics events for news feed surfaces and returns them to the caller without logging
 * them. Most builders start from newsFeedEvent, which tags the event with the news feed module.
 * trackedEvent then adds tracking codes, either as a JSON node through addTrackingParameter or as
 * a raw string under the "tracking" key. Click builders that know where a story was drawn use
 * renderedEvent instead, which tags the event with the render context's module. Each builder
 * chains its own parameters onto that base event. The only shared state is the static singleton,
 * which is guarded by the class lock; the builders keep no fields.
 */
package com.facebook.feed.analytics;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the client events that news feed surfaces report: clicks, impressions of feed units
 * and their items, hides, and the impression pipeline's own diagnostics.
 */
@Singleton
public class NewsFeedAnalyticsEventBuilder {

  /**
   * Public so other feed builders, such as the friends nearby builder, report under the same
   * module string, which is derived from the native news feed analytics tag.
   */
  public static final String MODULE_NEWSFEED = AnalyticsTag.MODULE_NATIVE_NEWSFEED.toString();

  /**
   * The parameter keys are shared by many builders so that every event spells the same key the
   * same way.
   */
  private static final String PARAM_TRACKING = "tracking";
  private static final String PARAM_SPONSORED = "sponsored";
  private static final String PARAM_ID = "id";

  /**
   * Written only inside getInstance under the class lock; stays null until a call passes a
   * non-null injector.
   */
  private static NewsFeedAnalyticsEventBuilder sharedInstance;

  @Inject
  public NewsFeedAnalyticsEventBuilder() {
  }

  /**
   * The shared instance; with a null injector, whatever was made before (possibly null).
   */
  public static NewsFeedAnalyticsEventBuilder getInstance(@Nullable InjectorLike injector) {
    // Locking on the class keeps two threads from each creating an instance and returning
    // different ones.
    synchronized (NewsFeedAnalyticsEventBuilder.class) {
      // A null injector never creates an instance. For example, getInstance(null) first returns
      // null, getInstance(injector) then creates one, and a later getInstance(null) returns that
      // same instance.
      if (sharedInstance == null && injector != null) {
        sharedInstance = new NewsFeedAnalyticsEventBuilder();
      }
      return sharedInstance;
    }
  }

  /**
   * Each call constructs a new wrapper over the given injector, always passing true as its second
   * argument.
   */
  public static Lazy<NewsFeedAnalyticsEventBuilder> getLazy(InjectorLike injector) {
    return new Provider_NewsFeedAnalyticsEventBuilder__com_facebook_feed_analytics_NewsFeedAnalyticsEventBuilder__INJECTED_BY_TemplateInjector(injector, true);
  }

  /**
   * Setting the module here is what places every event built through this helper or the
   * trackedEvent helpers under the news feed module.
   */
  private static HoneyClientEvent newsFeedEvent(String eventName) {
    return new HoneyClientEvent(eventName).setModule(MODULE_NEWSFEED);
  }

  /**
   * A call with a literal null would match both trackedEvent overloads and fail to compile, so
   * callers pass typed values. This JSON form leaves the encoding of the codes to
   * addTrackingParameter.
   */
  private static HoneyClientEvent trackedEvent(String eventName, @Nullable JsonNode trackingCodes) {
    return newsFeedEvent(eventName).addTrackingParameter(trackingCodes);
  }

  /**
   * The string form stores the tracking value unchanged under the "tracking" key.
   */
  private static HoneyClientEvent trackedEvent(String eventName, @Nullable String tracking) {
    return newsFeedEvent(eventName).addParameter(PARAM_TRACKING, tracking);
  }

  /**
   * No module is set here; the analytics tag alone attributes the event. A null render context
   * falls back to the native news feed tag, and otherwise the context's own module is used, so a
   * click on a story drawn elsewhere is credited to that surface.
   */
  private static HoneyClientEvent renderedEvent(
      String eventName, @Nullable StoryRenderContext renderContext) {
    HoneyClientEvent event = new HoneyClientEvent(eventName);
    return event.setAnalyticsTag(
        renderContext == null ? AnalyticsTag.MODULE_NATIVE_NEWSFEED : renderContext.analyticModule);
  }

  // ---- events named by the caller ----

  /**
   * An event of the given name about the tracked unit or item.
   */
  public static HoneyClientEvent buildTrackingEvent(@Nullable JsonNode trackingCodes, String eventName) {
    // The arguments are swapped relative to trackedEvent: tracking codes first, then the name.
    return trackedEvent(eventName, trackingCodes);
  }

  /**
   * An event of the given name about the object with the given id.
   */
  public static HoneyClientEvent createEvent(
      @Nullable JsonNode trackingCodes, @Nullable String objectId, String eventName) {
    // A null object id is passed straight to setObjectId.
    return trackedEvent(eventName, trackingCodes).setObjectId(objectId);
  }

  public HoneyClientEvent buildEvent(
      @Nullable JsonNode trackingCodes, @Nullable String objectId, String eventName) {
    // The instance form gives callers that hold an injected builder the same event as the static
    // createEvent.
    return createEvent(trackingCodes, objectId, eventName);
  }

  /**
   * The viewer opened a story's permalink: the story's tracking and ids, and when the story shown
   * was fetched.
   */
  public HoneyClientEvent createPermalinkViewEvent(@Nullable String tracking,
      @Nullable String cacheId, @Nullable String storyId, long fetchTimeMs) {
    // Unlike the other events here, this one is tagged with the permalink module rather than news
    // feed. The fetch time is recorded as a long in milliseconds.
    return new HoneyClientEvent("permalink_view")
        .setAnalyticsTag(AnalyticsTag.MODULE_PERMALINK)
        .addParameter(PARAM_TRACKING, tracking)
        .addParameter("cache_id", cacheId)
        .addParameter("story_id", storyId)
        .addParameter("fetch_time_ms", fetchTimeMs);
  }

  /**
   * An event of the given name that records which action the user took.
   */
  public HoneyClientEvent createEvent(String eventName, String action) {
    // The action string is recorded unchanged under "action".
    return newsFeedEvent(eventName).addParameter("action", action);
  }

  public HoneyClientEvent buildFeedUnitEvent(
      @Nullable String legacyApiStoryId, @Nullable GraphQLObjectType unitType, String eventName) {
    // A null unit type leaves "unit_type" null; otherwise its toString form is recorded.
    return newsFeedEvent(eventName)
        .setObjectId(legacyApiStoryId)
        .addParameter("unit_type", unitType == null ? null : unitType.toString());
  }

  // ---- clicks ----

  public HoneyClientEvent createClickEvent(
      @Nullable String targetId,
      @Nullable String storyId,
      @Nullable JsonNode trackingCodes,
      @Nullable StoryRenderContext renderContext) {
    // The event name is always "open_photo"; the target becomes the object id and the story id a
    // separate parameter.
    return renderedEvent("open_photo", renderContext)
        .setObjectId(targetId)
        .addParameter("story_id", storyId)
        .addTrackingParameter(trackingCodes);
  }

  /**
   * A click inside a list unit: the unit, the clicked item's tracking code and its position.
   */
  public HoneyClientEvent createClickEvent(
      String eventName,
      FeedUnit feedUnit,
      @Nullable String trackingCode,
      int itemPosition,
      int firstVisiblePosition,
      int lastVisiblePosition) {
    // A null unit gives a null object id. The three positions are recorded as passed; for example,
    // item 3 clicked while items 2 to 5 are visible yields 3, 2 and 5.
    return newsFeedEvent(eventName)
        .setObjectId(feedUnit == null ? null : feedUnit.getCacheId())
        .addParameter(PARAM_TRACKING, trackingCode)
        .addParameter("item_position", itemPosition)
        .addParameter("first_visible_position", firstVisiblePosition)
        .addParameter("last_visible_position", lastVisiblePosition);
  }

  public static HoneyClientEvent createTopicClickEvent(@Nullable JsonNode trackingCodes, String topicId) {
    // The topic id becomes the object id.
    return trackedEvent("topic_click", trackingCodes).setObjectId(topicId);
  }

  /**
   * The page of a multi-share attachment that became visible.
   */
  public static HoneyClientEvent createItemSelectedEvent(
      boolean isSponsored, int loggingIndex, @Nullable JsonNode trackingCodes) {
    // The logging index is recorded under "index".
    return trackedEvent("multi_share_item_selected", trackingCodes)
        .addParameter(PARAM_SPONSORED, isSponsored)
        .addParameter("index", loggingIndex);
  }

  /**
   * The extras a click on a sponsored or organic item carries.
   */
  public Map<String, Object> buildClickParameters(boolean isSponsored, @Nullable String tracking) {
    // A new map is built on each call, so a caller may change it freely. HashMap accepts a null
    // tracking value.
    Map<String, Object> params = new HashMap<String, Object>();
    params.put(PARAM_SPONSORED, isSponsored);
    params.put(PARAM_TRACKING, tracking);
    return params;
  }

  public HoneyClientEvent buildVideoClickEvent(
      @Nullable String targetId,
      boolean isSponsored,
      @Nullable String tracking,
      @Nullable StoryRenderContext renderContext) {
    // The video's target id becomes the object id, and the event is attributed through the render
    // context.
    return renderedEvent("video_click", renderContext)
        .setObjectId(targetId)
        .addParameter(PARAM_SPONSORED, isSponsored)
        .addParameter(PARAM_TRACKING, tracking);
  }

  public HoneyClientEvent buildEvent(
      @Nullable String url,
      boolean isSponsored,
      @Nullable JsonNode trackingCodes,
      @Nullable StoryRenderContext renderContext) {
    // No object id is set; the opened link is recorded only as the "url" parameter.
    return renderedEvent("open_link", renderContext)
        .addParameter("url", url)
        .addParameter(PARAM_SPONSORED, isSponsored)
        .addTrackingParameter(trackingCodes);
  }

  public HoneyClientEvent buildPhotoTapEvent(
      @Nullable String targetId,
      boolean isSponsored,
      @Nullable JsonNode trackingCodes,
      @Nullable StoryRenderContext renderContext) {
    // The tapped photo's id becomes the object id.
    return renderedEvent("photo_tap", renderContext)
        .setObjectId(targetId)
        .addParameter(PARAM_SPONSORED, isSponsored)
        .addTrackingParameter(trackingCodes);
  }

  public HoneyClientEvent buildAlbumSwipeEvent(
      @Nullable String oldTargetId,
      @Nullable String newTargetId,
      boolean isSponsored,
      @Nullable JsonNode trackingCodes,
      @Nullable StoryRenderContext renderContext) {
    // The photo swiped to becomes the object id, and the photo swiped from is recorded as
    // "previous_id".
    return renderedEvent("album_swipe", renderContext)
        .setObjectId(newTargetId)
        .addParameter("previous_id", oldTargetId)
        .addParameter(PARAM_SPONSORED, isSponsored)
        .addTrackingParameter(trackingCodes);
  }

  public HoneyClientEvent buildAttachmentClickEvent(
      @Nullable String targetId, String objectType, @Nullable String tracking, boolean isSponsored) {
    // The object type is taken from the caller and added with setObjectType.
    return newsFeedEvent("attachment_click")
        .setObjectId(targetId)
        .setObjectType(objectType)
        .addParameter(PARAM_TRACKING, tracking)
        .addParameter(PARAM_SPONSORED, isSponsored);
  }

  /**
   * A tap on a page's message button; whether Messenger took it.
   */
  public HoneyClientEvent buildMessageClickEvent(
      @Nullable String tracking, boolean hasMessengerInstalled, @Nullable String actorId, @Nullable String pageId) {
    // The page is the object, and the acting user is recorded as "actor_id".
    return trackedEvent("page_message_click", tracking)
        .setObjectId(pageId)
        .addParameter("actor_id", actorId)
        .addParameter("messenger_installed", hasMessengerInstalled);
  }

  /**
   * A link opened with a long press: how long it stayed open and how long it had to.
   */
  public HoneyClientEvent createLongClickEvent(
      double secondsDwelled, double dwellThresholdSeconds, @Nullable String linkId, @Nullable JsonNode trackingCodes) {
    // is_long_click is derived by comparing the two values; equality counts as long. For example,
    // 2.0 seconds against a 2.0 threshold gives true, and 1.5 gives false.
    return trackedEvent("long_click", trackingCodes)
        .setObjectId(linkId)
        .addParameter("dwell_time", secondsDwelled)
        .addParameter("dwell_threshold", dwellThresholdSeconds)
        .addParameter("is_long_click", secondsDwelled >= dwellThresholdSeconds);
  }

  // ---- celebrations ----

  public HoneyClientEvent getCelebrationsProfileEvent(@Nullable JsonNode trackingCodes) {
    // The three celebrations click events differ only in name and carry just the tracking codes.
    return trackedEvent("celebrations_profile_click", trackingCodes);
  }

  public HoneyClientEvent getCelebrationsMessageEvent(@Nullable JsonNode trackingCodes) {
    return trackedEvent("celebrations_message_click", trackingCodes);
  }

  public HoneyClientEvent getCelebrationsPostEvent(@Nullable JsonNode trackingCodes) {
    return trackedEvent("celebrations_post_click", trackingCodes);
  }

  // ---- hides ----

  public static HoneyClientEvent createHidePymlWithLargeImageEvent(@Nullable JsonNode trackingCodes) {
    // The static JSON forms build only hide events; the undo variants exist only in the string
    // forms below.
    return trackedEvent("pyml_with_large_image_hide", trackingCodes);
  }

  public static HoneyClientEvent createHideCreativePymlEvent(@Nullable JsonNode trackingCodes) {
    return trackedEvent("creative_pyml_hide", trackingCodes);
  }

  public HoneyClientEvent createHidePymlWithLargeImageEvent(@Nullable String tracking,
      boolean isUndo) {
    // isUndo only picks the event name, here "pyml_with_large_image_unhide" or
    // "pyml_with_large_image_hide".
    return trackedEvent(isUndo ? "pyml_with_large_image_unhide" : "pyml_with_large_image_hide",
        tracking);
  }

  public HoneyClientEvent createHideCreativePymlEvent(@Nullable String tracking, boolean isUndo) {
    // The same hide and unhide naming scheme applies to creative units.
    return trackedEvent(isUndo ? "creative_pyml_unhide" : "creative_pyml_hide", tracking);
  }

  public HoneyClientEvent createHidePymlEvent(@Nullable String tracking, boolean isUndo) {
    // The same hide and unhide naming scheme applies to plain units.
    return trackedEvent(isUndo ? "pyml_unhide" : "pyml_hide", tracking);
  }

  public HoneyClientEvent createHideSurveyEvent(@Nullable String tracking, boolean isUndo) {
    // The same hide and unhide naming scheme applies to surveys.
    return trackedEvent(isUndo ? "survey_unhide" : "survey_hide", tracking);
  }

  public HoneyClientEvent createAdUsefulEvent(@Nullable String tracking, @Nullable String feedbackToken) {
    // The feedback token is recorded alongside the string tracking value.
    return trackedEvent("ad_useful", tracking).addParameter("feedback_token", feedbackToken);
  }

  // ---- impressions ----

  public HoneyClientEvent createPagesYouMayLikeImpressionEvent(boolean isSponsored, @Nullable JsonNode trackingCodes) {
    // Whether the unit is sponsored is recorded with its impression.
    return trackedEvent("pyml_imp", trackingCodes).addParameter(PARAM_SPONSORED, isSponsored);
  }

  public HoneyClientEvent createPeopleYouMayKnowImpressionEvent(@Nullable JsonNode trackingCodes) {
    return trackedEvent("pymk_imp", trackingCodes);
  }

  public HoneyClientEvent createInstagramPhotosImpressionEvent(@Nullable JsonNode trackingCodes) {
    return trackedEvent("instagram_photos_imp", trackingCodes);
  }

  public HoneyClientEvent createPageReviewSurveyImpressionEvent(
      @Nullable JsonNode itemTrackingCodes, @Nullable JsonNode unitTrackingCodes) {
    // The item's codes become the event's tracking, while the unit's codes are added unchanged as
    // "unit_tracking".
    return trackedEvent("page_review_survey_imp", itemTrackingCodes)
        .addParameter("unit_tracking", unitTrackingCodes);
  }

  public HoneyClientEvent createSocialWifiImpressionEvent(@Nullable JsonNode trackingCodes) {
    return trackedEvent("social_wifi_imp", trackingCodes);
  }

  public HoneyClientEvent createHappyBirthdayImpressionEvent(@Nullable JsonNode trackingCodes) {
    return trackedEvent("happy_birthday_imp", trackingCodes);
  }

  public HoneyClientEvent createSavedCollectionImpressionEvent(
      @Nullable JsonNode trackingCodes, @Nullable String collectionId) {
    // The collection id is recorded under the shared "id" key, not as the object id.
    return trackedEvent("saved_collection_imp", trackingCodes).addParameter(PARAM_ID, collectionId);
  }

  public HoneyClientEvent createCelebrationsImpressionEvent(@Nullable JsonNode trackingCodes) {
    return trackedEvent("celebrations_imp", trackingCodes);
  }

  public HoneyClientEvent createGroupsYouShouldJoinEvent(String eventName, @Nullable JsonNode trackingCodes) {
    // The name comes from the caller, so one builder serves every event of this unit.
    return trackedEvent(eventName, trackingCodes);
  }

  public HoneyClientEvent createMobileZeroUpsellImpressionEvent(@Nullable JsonNode trackingCodes) {
    return trackedEvent("zero_upsell_imp", trackingCodes);
  }

  public HoneyClientEvent createArticleChainingImpressionEvent(
      @Nullable JsonNode trackingCodes, @Nullable String url) {
    // The article's link is recorded under "url".
    return trackedEvent("article_chaining_imp", trackingCodes).addParameter("url", url);
  }

  public HoneyClientEvent createStorySetImpressionEvent(@Nullable JsonNode trackingCodes) {
    return trackedEvent("story_set_imp", trackingCodes);
  }

  public HoneyClientEvent createPaginatedItemsFetchedEvent(
      @Nullable String tracking, @Nullable String cacheId, int fetchedCount, int totalCount) {
    // Both counts are recorded as given; for example, 10 fetched of 25 total gives 10 and 25, and
    // nothing checks that fetched is at most total.
    return trackedEvent("paginated_items_fetched", tracking)
        .setObjectId(cacheId)
        .addParameter("fetched_count", fetchedCount)
        .addParameter("total_count", totalCount);
  }

  // ---- the impression pipeline ----

  /**
   * A viewport impression reaching a stage on its way to the server.
   */
  public HoneyClientEvent createViewportWaterfallEvent(
      @Nullable JsonNode unitComponentTokens, NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage stage) {
    // The stage is recorded by its constant name, for example "BEFORE_DEDUP", without lowercasing.
    return trackedEvent("vpv_waterfall", unitComponentTokens).addParameter("stage", stage.name());
  }

  public HoneyClientEvent createSponsoredDurationEvent(
      @Nullable JsonNode unitComponentTokens, long durationMs, int loggingContext) {
    // The duration is recorded in milliseconds together with the caller's logging context.
    return trackedEvent("sponsored_duration", unitComponentTokens)
        .addParameter("duration_ms", durationMs)
        .addParameter("logging_context", loggingContext);
  }

  /**
   * An ad impression; the kind is null for ads that keep no impression state.
   */
  public HoneyClientEvent createSponsoredImpressionEvent(@Nullable JsonNode unitComponentTokens,
      @Nullable Enum<?> impressionType, int impressionId, int loggingContext) {
    // A null impression kind is recorded as a null "imp_type"; otherwise its constant name is
    // used.
    return trackedEvent("sponsored_imp", unitComponentTokens)
        .addParameter("imp_type", impressionType == null ? null : impressionType.name())
        .addParameter("imp_id", impressionId)
        .addParameter("logging_context", loggingContext);
  }

  public HoneyClientEvent createOrganicImpressionEvent(
      @Nullable JsonNode unitComponentTokens, Enum<?> impressionType, int loggingContext) {
    // Unlike the sponsored event, the kind is dereferenced without a check, so a null kind throws
    // NullPointerException.
    return trackedEvent("organic_imp", unitComponentTokens)
        .addParameter("imp_type", impressionType.name())
        .addParameter("logging_context", loggingContext);
  }

  public HoneyClientEvent createNonViewabilityEvent(@Nullable JsonNode unitComponentTokens, int loggingContext) {
    // Only the logging context is added to the tracked event.
    return trackedEvent("non_viewability", unitComponentTokens)
        .addParameter("logging_context", loggingContext);
  }

  public HoneyClientEvent createFeedUnitHeightEvent(@Nullable JsonNode unitComponentTokens, int heightPx) {
    // The height is recorded in pixels under "height".
    return trackedEvent("feed_unit_height", unitComponentTokens).addParameter("height", heightPx);
  }

  public HoneyClientEvent createFeedUnitSeenEvent(
      @Nullable JsonNode unitComponentTokens, boolean fullySeen, int seenHeightPx) {
    // Whether the unit was fully seen and how many pixels were seen are recorded as two separate
    // values.
    return trackedEvent("feed_unit_seen", unitComponentTokens)
        .addParameter("fully_seen", fullySeen)
        .addParameter("seen_height", seenHeightPx);
  }
}
