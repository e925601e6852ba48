package com.facebook.analytics.service;

/**
 * Asks for the stored analytics events to be uploaded.
 */
public interface HoneyAnalyticsPeriodicReporter {

  /**
   * Starts an upload, the tag naming what asked for it.
   */
  void reportTag(String tag);
}
