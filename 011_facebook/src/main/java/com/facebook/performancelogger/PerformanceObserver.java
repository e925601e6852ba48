package com.facebook.performancelogger;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.google.common.annotations.VisibleForTesting;

/**
 * Interface for observing performance analytics events.
 */
public interface PerformanceObserver {
  /**
   * Receives performance analytics events; marked as visible for tests.
   */
  @VisibleForTesting
  public void onEvent(HoneyAnalyticsEvent event);
}
