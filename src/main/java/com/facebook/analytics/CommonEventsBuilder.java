package com.facebook.analytics;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builds the client events that many surfaces send: an action on an object (a story, a page, a
 * comment) with the new value of what was changed, and clicks.
 */
public class CommonEventsBuilder {

  @Inject
  public CommonEventsBuilder() {
  }

  public static CommonEventsBuilder create() {
    return new CommonEventsBuilder();
  }

  public static CommonEventsBuilder getInstance(InjectorLike injector) {
    return new CommonEventsBuilder();
  }

  /**
   * An action on an object: its id, the value it now has (e.g. "true" once liked), the module.
   */
  public static HoneyClientEvent createEvent(
      String eventName, @Nullable String objectId, @Nullable String value, AnalyticsTag tag) {
    HoneyClientEvent event = new HoneyClientEvent(eventName)
        .setAnalyticsTag(tag)
        .setObjectId(objectId);
    if (value != null) {
      event.addParameter("value", value);
    }
    return event;
  }

  public static HoneyClientEvent createStoryEvent(
      String eventName, @Nullable String storyId, @Nullable String value, AnalyticsTag tag) {
    return createEvent(eventName, storyId, value, tag);
  }

  public HoneyClientEvent buildEvent(
      String eventName, @Nullable String objectId, @Nullable String value, AnalyticsTag tag) {
    return createEvent(eventName, objectId, value, tag);
  }

  public HoneyClientEvent buildPageLikeEvent(
      String eventName, @Nullable String pageId, @Nullable String liked, AnalyticsTag tag) {
    return createEvent(eventName, pageId, liked, tag);
  }

  public HoneyClientEvent createCommentLikeEvent(
      String eventName, @Nullable String postId, @Nullable String liked, AnalyticsTag tag) {
    return createEvent(eventName, postId, liked, tag);
  }

  /**
   * An action on a comment or the post it belongs to.
   */
  public HoneyClientEvent buildCommentEvent(
      String eventName, @Nullable String objectId, AnalyticsTag tag) {
    return createEvent(eventName, objectId, null, tag);
  }

  public HoneyClientEvent createCommentEvent(
      String eventName, @Nullable String objectId, AnalyticsTag tag) {
    return buildCommentEvent(eventName, objectId, tag);
  }

  public HoneyClientEvent createCommentRequestEvent(
      String eventName, @Nullable String objectId, AnalyticsTag tag) {
    return buildCommentEvent(eventName, objectId, tag);
  }

  /**
   * A click on a story, with its tracking codes.
   */
  public HoneyClientEvent buildClickEvent(
      boolean sponsored, @Nullable Object tracking, AnalyticsTag tag) {
    HoneyClientEvent event = new HoneyClientEvent("click")
        .setAnalyticsTag(tag)
        .addParameter("sponsored", sponsored);
    if (tracking != null) {
      event.addParameter("tracking", tracking);
    }
    return event;
  }

  /**
   * A click on a link that leaves the app; index is the link's place in a list of several.
   */
  public HoneyClientEvent createOutboundClickEvent(
      @Nullable String url, boolean sponsored, @Nullable Object tracking, AnalyticsTag tag, int index) {
    return buildClickEvent(sponsored, tracking, tag)
        .addParameter("outbound_url", url)
        .addParameter("index", index);
  }
}
