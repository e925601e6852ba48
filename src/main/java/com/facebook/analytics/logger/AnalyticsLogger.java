package com.facebook.analytics.logger;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.tagging.AnalyticsTag;

/**
 * Takes analytics events for upload.
 */
public interface AnalyticsLogger {

  void reportEvent(HoneyAnalyticsEvent event);

  /** Reports that the user pressed back on the screen of this module. */
  default void logBackPress(AnalyticsTag module) {
    reportEvent(new HoneyClientEvent("back_pressed").setAnalyticsTag(module));
  }

}
