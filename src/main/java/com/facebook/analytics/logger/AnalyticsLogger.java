package com.facebook.analytics.logger;

import com.facebook.analytics.HoneyAnalyticsEvent;

/**
 * Takes analytics events for upload.
 */
public interface AnalyticsLogger {

  void reportEvent(HoneyAnalyticsEvent event);

}
