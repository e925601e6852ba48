/*
 * Builds, once per class load, a read-only table from GraphQLStory's JSON keys to reflected
 * fields, and registers a shared deserializer for GraphQLStory in the global cache. Most entries
 * target fields of GeneratedGraphQLStory. Some, including the info line flags, album and places,
 * target fields declared on GraphQLStory itself, because getDeclaredField sees only one class.
 * getField serves this table first and the base deserializer second, and getJsonFields merges both
 * key sets. fieldNameToJsonFieldMap exposes the same map.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLStory to the fields GeneratedGraphQLStory declares (and the info
 * line flags GraphQLStory declares). Loading the class registers one
 * shared instance.
 */
public class GraphQLStoryDeserializer extends FbJsonDeserializer {
  /**
   * Keys follow the server's names, which are not all snake case. Camel-case keys such as
   * "articleChainingTitle", "pymlTitle" and "savedActionLinks" equal their field names. Snake-case
   * keys map to the camel-case field, "url" maps to urlString, and "android_urls" maps to
   * androidUrlsString.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registered before the table is built, so the instance is created while jsonFields is still
    // unassigned.
    GlobalAutoGenDeserializerCache.register(GraphQLStory.class, new GraphQLStoryDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // A repeated put with the same key would silently replace the earlier entry, so each JSON
      // name may appear only once in this block.
      fields = Maps.newHashMap();
      // The second argument names the class the key's values are read as. action_links,
      // attached_action_links, savedActionLinks and secondary_actions all produce
      // GraphQLStoryActionLink values.
      fields.put("action_links", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("actionLinks"), GraphQLStoryActionLink.class));
      fields.put("actions", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("actions"), GraphQLOpenGraphAction.class));
      fields.put("actors", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("actors"), GraphQLActor.class));
      // Entries without a second class pass only the Field, so whatever type information the
      // parser uses for them comes from that field.
      fields.put("all_substories", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("allSubstories")));
      // android_urls values are read as String into the androidUrlsString field.
      fields.put("android_urls", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("androidUrlsString"), String.class));
      fields.put("application", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("application")));
      fields.put("articleChainingTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("articleChainingTitle")));
      fields.put("attached_action_links", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("attachedActionLinks"), GraphQLStoryActionLink.class));
      fields.put("attached_story", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("attachedStory")));
      // Attachments are read as GraphQLStoryAttachment, whose own deserializer registers in this
      // same cache.
      fields.put("attachments", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("attachments"), GraphQLStoryAttachment.class));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("cacheId")));
      fields.put("can_viewer_append_photos", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("canViewerAppendPhotos")));
      fields.put("can_viewer_delete", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("canViewerDelete")));
      fields.put("can_viewer_edit", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("canViewerEdit")));
      fields.put("can_viewer_edit_post_privacy", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("canViewerEditPostPrivacy")));
      fields.put("can_viewer_edit_tag", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("canViewerEditTag")));
      fields.put("celebsTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("celebsTitle")));
      fields.put("creation_time", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("creationTime")));
      fields.put("creativePymlTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("creativePymlTitle")));
      fields.put("custom_third_party_url", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("customThirdPartyUrl")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("debugInfo")));
      fields.put("display_explanation", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("displayExplanation")));
      fields.put("edit_history", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("editHistory")));
      fields.put("expiration_time", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("expirationTime")));
      fields.put("explicit_place", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("explicitPlace")));
      fields.put("feedback", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("feedback")));
      fields.put("feedback_context", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("feedbackContext")));
      fields.put("followup_feed_units", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("followupFeedUnits")));
      fields.put("friendsNearbyCreationTime", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("friendsNearbyCreationTime")));
      fields.put("friendsNearbyTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("friendsNearbyTitle")));
      fields.put("friendsNearbyTracking", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("friendsNearbyTracking")));
      fields.put("gysjTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("gysjTitle")));
      fields.put("has_comprehensive_title", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("hasComprehensiveTitle")));
      // has_own_info is declared on GraphQLStory, not on the generated class. getDeclaredField
      // searches neither superclasses nor subclasses, so the class named here must be the one that
      // declares the field, or the static block throws.
      fields.put("has_own_info", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("hasOwnInfo")));
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("hideableToken")));
      // hides_implicit_place sits among generated entries but is a GraphQLStory field too, so the
      // owning class must be checked entry by entry, not block by block.
      fields.put("hides_implicit_place", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("hidesImplicitPlace")));
      fields.put("icon", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("icon")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("id")));
      fields.put("implicit_place", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("implicitPlace")));
      fields.put("inline_activities", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("inlineActivities")));
      fields.put("insights", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("insights")));
      fields.put("legacy_api_story_id", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("legacyApiStoryId")));
      fields.put("message", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("message")));
      fields.put("mobileZeroUpsellTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("mobileZeroUpsellTitle")));
      fields.put("negative_feedback_actions", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("negativeFeedbackActions")));
      fields.put("place", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("place")));
      fields.put("prefetch_info", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("prefetchInfo")));
      fields.put("privacy_scope", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("privacyScope")));
      fields.put("promotion_info", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("promotionInfo")));
      fields.put("pymlTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("pymlTitle")));
      fields.put("pymlWithLargeImageTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("report_info", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("reportInfo")));
      fields.put("save_info", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("saveInfo")));
      fields.put("savedActionLinks", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("savedActionLinks"), GraphQLStoryActionLink.class));
      fields.put("savedTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("savedTitle")));
      fields.put("secondary_actions", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("secondaryActions"), GraphQLStoryActionLink.class));
      fields.put("seen_state", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("seenState")));
      fields.put("shareable", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("shareable")));
      // From here through negative_feedback_disabled, every entry targets GraphQLStory. These are
      // the info line flags, composer session, album, review target and rating, owner, primary
      // target, media info and places.
      fields.put("should_hide_info", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("shouldHideInfo")));
      fields.put("should_hide_via", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("shouldHideVia")));
      fields.put("shows_time", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("showsTime")));
      fields.put("hides_footer", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("hidesFooter")));
      fields.put("is_standalone_story", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("isStandaloneStory")));
      fields.put("composer_session_id", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("composerSessionId")));
      fields.put("album", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("album")));
      fields.put("page_review_target", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("pageReviewTarget")));
      fields.put("page_rating", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("pageRating")));
      fields.put("owner_profile", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("ownerProfile")));
      fields.put("primary_target", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("primaryTarget")));
      fields.put("media_info", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("mediaInfo")));
      // photo_places and video_places read their values as GraphQLPlace.
      fields.put("photo_places", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("photoPlaces"), GraphQLPlace.class));
      fields.put("video_places", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("videoPlaces"), GraphQLPlace.class));
      fields.put("negative_feedback_disabled", FbJsonField.jsonField(GraphQLStory.class.getDeclaredField("negativeFeedbackDisabled")));
      // From here to the end of the table, entries target GeneratedGraphQLStory fields again.
      fields.put("shortSummary", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("shortSummary")));
      fields.put("socialWifiTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("socialWifiTitle")));
      fields.put("sponsored_data", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("sponsoredData")));
      // storyAttachment is a camel-case key and is read as GraphQLStoryAttachment, like
      // attachments.
      fields.put("storyAttachment", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("storyAttachment"), GraphQLStoryAttachment.class));
      fields.put("story_reaction_units", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("storyReactionUnits")));
      fields.put("substory_count", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("substoryCount")));
      fields.put("suffix", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("suffix")));
      fields.put("suggested_place", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("suggestedPlace")));
      fields.put("summary", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("summary")));
      fields.put("supplemental_social_story", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("supplementalSocialStory")));
      fields.put("surveyHideableToken", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("surveyHideableToken")));
      fields.put("surveySponsoredData", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("surveySponsoredData")));
      fields.put("surveyTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("surveyTitle")));
      fields.put("surveyTracking", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("surveyTracking")));
      // This "title" is separate from the "title" entries in the attachment and action link
      // tables, because each deserializer's getField looks only at its own table and its base.
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("title")));
      fields.put("to", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("to")));
      fields.put("topics_context", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("topicsContext")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("tracking")));
      fields.put("translated_message_for_viewer", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("translatedMessageForViewer")));
      fields.put("translation_available_for_viewer", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("translationAvailableForViewer")));
      fields.put("underlying_admin_creator", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("underlyingAdminCreator")));
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("urlString")));
      fields.put("via", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("via")));
      fields.put("videoChainingTitle", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("videoChainingTitle")));
      fields.put("videoNegativeFeedbackActions", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("videoNegativeFeedbackActions")));
      // "with" reads its values as GraphQLProfile, while with_tags passes no class.
      fields.put("with", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("with"), GraphQLProfile.class));
      fields.put("with_tags", FbJsonField.jsonField(GeneratedGraphQLStory.class.getDeclaredField("withTags")));
    } catch (Exception e) {
      // Any missing field aborts the whole static block: jsonFields is never assigned and the
      // class fails with ExceptionInInitializerError. Later uses of the class then get
      // NoClassDefFoundError.
      throw Throwables.propagate(e);
    }
    // After this line the table never changes. fieldNameToJsonFieldMap is initialized below, after
    // this block in textual order, and refers to this same object.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLStory reads. */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    // Example: "shows_time" resolves to GraphQLStory's showsTime. An unknown key gives null here
    // and is passed to super.getField, whose answer, null or not, is returned.
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides FbJsonDeserializer.getJsonFields instead of overriding it, and callers
   * must name this class to get the merged set.
   */
  public static Set<String> getJsonFields() {
    // A fresh mutable HashSet on each call, so callers may change it without touching jsonFields.
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null base set adds nothing, and keys present in both sets collapse to one.
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  /**
   * The static block creates the registered instance through this constructor, and init receives
   * GraphQLStory.class, the model this table fills.
   */
  public GraphQLStoryDeserializer() {
    init(GraphQLStory.class);
  }
}
