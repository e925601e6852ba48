package com.facebook.feed.renderer;

import com.facebook.analytics.tagging.AnalyticsTag;

/**
 * The surface a story is rendered on, which decides how its attachments open and which
 * analytics module its events are logged under.
 */
public enum StoryRenderContext {
  NEWSFEED(AnalyticsTag.MODULE_NATIVE_NEWSFEED),
  PERMALINK(AnalyticsTag.MODULE_PERMALINK),
  TIMELINE(AnalyticsTag.MODULE_TIMELINE),
  // The tags name no module for group feeds.
  GROUP(AnalyticsTag.UNKNOWN),
  EVENT(AnalyticsTag.MODULE_EVENT_FEED),
  SEARCH(AnalyticsTag.MODULE_SEARCH),
  FULLSCREEN_VIDEO_PLAYER(AnalyticsTag.MODULE_VIDEO);

  public final AnalyticsTag analyticModule;

  StoryRenderContext(AnalyticsTag analyticModule) {
    this.analyticModule = analyticModule;
  }
}
