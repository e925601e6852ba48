package com.facebook.feed.logging;

import com.facebook.analytics.tagging.AnalyticsTag;

/**
 * Logs what the feed's viewport listener reports about its items: which it handles, when one
 * enters or leaves the viewport, and how much of it is visible.
 */
public interface FeedLoggingHandler {
  /**
   * Whether this handler logs the item (a feed unit or the edge holding it).
   */
  boolean isLoggable(Object item);

  /**
   * The item is now this percentage visible.
   */
  void onImpression(Object item, int percentVisible);

  void onEnterViewport(Object item);

  void onExitViewport(Object item, AnalyticsTag analyticsTag);
}
