package com.facebook.feed.analytics;

/**
 * The stages a viewport impression passes, from entering the viewport to being handed to the
 * upload queue, in that order.
 */
public enum NewsFeedAnalyticsEventBuilder$ViewportWaterfallStage {
  AFTER_ENTER_VIEWPORT,
  BEFORE_EXIT_VIEWPORT,
  BEFORE_TIME_THRESHOLD,
  BEFORE_DEDUP,
  BEFORE_VALIDATION,
  BEFORE_SENT_TO_QUEUE,
  BEFORE_SENT_TO_MARAUDER
}
