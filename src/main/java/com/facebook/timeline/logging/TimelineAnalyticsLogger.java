/*
 * Builds analytics events in the timeline module and hands each one to the injected
 * AnalyticsLogger. Every public method starts from event(), which sets the module and profile_id
 * and adds relationship_type when one is given. impression() adds a session_id on top of that, and
 * protilesEvent() adds a section_type. Bar clicks add the item's enum name, context item events
 * add the item type, and photo-loaded events add a full_quality flag. Beyond the logger, no state
 * is kept, so the methods can be called in any order.
 */
package com.facebook.timeline.logging;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.inject.InjectorLike;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields;
import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs what the viewer does and sees on a timeline: clicks on the header, the action and
 * publisher bars and the protiles, and impressions of its parts. Every event carries the profile
 * id and the viewer's relationship to the profile.
 */
public class TimelineAnalyticsLogger {
  /**
   * Set by event() on every event built here, so all of them share one module.
   */
  private static final String MODULE = "timeline";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public TimelineAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Wraps the DefaultAnalyticsLogger taken from the injector; each call builds a new instance.
   */
  public static TimelineAnalyticsLogger getInstance(InjectorLike injector) {
    return new TimelineAnalyticsLogger(DefaultAnalyticsLogger.getInstance(injector));
  }

  public void logActionBarItemClick(
      long profileId, PersonActionBarItems item, RelationshipType relationshipType) {
    // The enum constant's name is logged, so renaming a PersonActionBarItems constant changes the
    // logged value.
    report(event("timeline_action_bar_click", profileId, relationshipType)
        .addParameter("item", item.name()));
  }

  public void logPublisherBarItemClick(
      long profileId, PersonActionBarItems item, RelationshipType relationshipType) {
    report(event("timeline_publisher_bar_click", profileId, relationshipType)
        .addParameter("item", item.name()));
  }

  public void logCoverPhotoClick(long profileId, RelationshipType relationshipType) {
    report(event("timeline_cover_photo_click", profileId, relationshipType));
  }

  public void logPreScrollCoverPhotoView(long profileId, RelationshipType relationshipType) {
    report(event("timeline_cover_photo_prescroll_view", profileId, relationshipType));
  }

  public void logProfilePicClick(long profileId, RelationshipType relationshipType) {
    report(event("timeline_profile_pic_click", profileId, relationshipType));
  }

  public void logProfilePicAction(long profileId, String actionName) {
    // A null relationship is passed, so this event carries profile_id and action but no
    // relationship_type.
    report(event("timeline_profile_pic_action", profileId, null)
        .addParameter("action", actionName));
  }

  public void logContextItemClicked(
      long profileId,
      RelationshipType relationshipType,
      FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem) {
    // String.valueOf turns a null item type into the text "null" instead of failing.
    report(event("timeline_context_item_click", profileId, relationshipType)
        .addParameter("item_type", String.valueOf(listItem.getTimelineContextListItemType())));
  }

  public void logSectionNavigation(
      long profileId, RelationshipType relationshipType, String sectionId) {
    report(event("timeline_section_navigation", profileId, relationshipType)
        .addParameter("section_id", sectionId));
  }

  public void logPullToRefresh(long profileId, RelationshipType relationshipType) {
    report(event("timeline_pull_to_refresh", profileId, relationshipType));
  }

  public void logProtilesView(
      long profileId, RelationshipType relationshipType, GraphQLProfileTileSectionType sectionType) {
    // The four protiles methods differ only in their event name; each one adds the section type.
    report(protilesEvent("protiles_view", profileId, relationshipType, sectionType));
  }

  public void logProtilesHeaderClick(
      long profileId, RelationshipType relationshipType, GraphQLProfileTileSectionType sectionType) {
    report(protilesEvent("protiles_header_click", profileId, relationshipType, sectionType));
  }

  public void logProtilesFooterClick(
      long profileId, RelationshipType relationshipType, GraphQLProfileTileSectionType sectionType) {
    report(protilesEvent("protiles_footer_click", profileId, relationshipType, sectionType));
  }

  public void logProtilesItemClick(
      long profileId, RelationshipType relationshipType, GraphQLProfileTileSectionType sectionType) {
    report(protilesEvent("protiles_item_click", profileId, relationshipType, sectionType));
  }

  public void logContextListItemImpression(
      long profileId,
      String sessionId,
      RelationshipType relationshipType,
      FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem) {
    // Unlike click events, impressions carry the session id the caller passes.
    report(impression("timeline_context_item_impression", profileId, sessionId, relationshipType)
        .addParameter("item_type", String.valueOf(listItem.getTimelineContextListItemType())));
  }

  public void logNavtilesImpression(
      long profileId, String sessionId, RelationshipType relationshipType) {
    report(impression("timeline_navtiles_impression", profileId, sessionId, relationshipType));
  }

  public void logStoryImpression(
      long profileId, String sessionId, RelationshipType relationshipType) {
    report(impression("timeline_story_impression", profileId, sessionId, relationshipType));
  }

  public void logProfilePictureLoaded(
      long profileId, String sessionId, RelationshipType relationshipType, boolean fullQuality) {
    // full_quality is added as a boolean parameter, true when the loaded picture was at full
    // quality.
    report(impression("timeline_profile_pic_loaded", profileId, sessionId, relationshipType)
        .addParameter("full_quality", fullQuality));
  }

  public void logCoverPhotoLoaded(
      long profileId, String sessionId, RelationshipType relationshipType, boolean fullQuality) {
    report(impression("timeline_cover_photo_loaded", profileId, sessionId, relationshipType)
        .addParameter("full_quality", fullQuality));
  }

  public void logSectionLabelImpression(long profileId, RelationshipType relationshipType) {
    report(event("timeline_section_label_impression", profileId, relationshipType));
  }

  private static HoneyClientEvent event(
      String name, long profileId, @Nullable RelationshipType relationshipType) {
    // Each call builds a new event, so parameters added by one caller never leak into another
    // event.
    HoneyClientEvent event = new HoneyClientEvent(name)
        .setModule(MODULE)
        .addParameter("profile_id", profileId);
    // A null relationship is left out rather than logged as empty. logProfilePicAction always
    // passes null; other callers pass on the value they were given, which is also left out when it
    // is null.
    if (relationshipType != null) {
      event.addParameter("relationship_type", relationshipType.name());
    }
    return event;
  }

  private static HoneyClientEvent impression(
      String name, long profileId, String sessionId, RelationshipType relationshipType) {
    // For example, logStoryImpression(42, "s1", rel) yields event timeline_story_impression in
    // module timeline with profile_id 42, relationship_type rel.name() and session_id s1.
    return event(name, profileId, relationshipType).addParameter("session_id", sessionId);
  }

  private static HoneyClientEvent protilesEvent(
      String name,
      long profileId,
      RelationshipType relationshipType,
      GraphQLProfileTileSectionType sectionType) {
    // String.valueOf logs a null section type as "null" rather than throwing.
    return event(name, profileId, relationshipType)
        .addParameter("section_type", String.valueOf(sectionType));
  }

  private void report(HoneyClientEvent event) {
    // Every public method ends here, so this is the one point where events leave this class.
    analyticsLogger.reportEvent(event);
  }
}
