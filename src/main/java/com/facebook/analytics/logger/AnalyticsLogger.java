package com.facebook.analytics.logger;

import com.facebook.analytics.HoneyAnalyticsEvent;

/**
 * Takes analytics events for upload.
 */
public interface AnalyticsLogger {

  void reportEvent(HoneyAnalyticsEvent event);

  default void logEvent(HoneyAnalyticsEvent event) {
    reportEvent(event);
  }

  default void log(HoneyAnalyticsEvent event) {
    reportEvent(event);
  }

  default void reportClientEvent(HoneyClientEvent event) {
    reportEvent(event);
  }
}
