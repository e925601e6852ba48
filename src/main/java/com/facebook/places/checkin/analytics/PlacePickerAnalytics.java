/*
 * Reports named place picker events to an analytics logger: each public log method passes a fixed
 * event name to logEvent, which wraps it in a HoneyClientEvent tagged with the place_picker
 * module.
 */
package com.facebook.places.checkin.analytics;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Logs how the place picker's loads went.
 */
public class PlacePickerAnalytics {
  private static final String MODULE = "place_picker";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public PlacePickerAnalytics(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Builds a new instance on every call, around the logger from
   * DefaultAnalyticsLogger.getInstance.
   */
  public static PlacePickerAnalytics getInstance(InjectorLike injector) {
    return new PlacePickerAnalytics(DefaultAnalyticsLogger.getInstance(injector));
  }

  public void logNearbyFetchFailed() {
    logEvent("place_picker_nearby_fetch_failed");
  }

  public void logCheckinHistoryLoaded() {
    logEvent("place_picker_checkin_history_loaded");
  }

  /**
   * Every event gets the same module, MODULE.
   */
  private void logEvent(String eventName) {
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) new HoneyClientEvent(eventName).setModule(MODULE));
  }
}
