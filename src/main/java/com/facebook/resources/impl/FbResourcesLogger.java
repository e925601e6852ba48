package com.facebook.resources.impl;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Logs to analytics what the wait for the app's downloaded strings looks like to the user: the
 * waiting screen shown and left, and fetches that failed.
 */
public class FbResourcesLogger {
  private static final String MODULE = "fbresources";

  private final AnalyticsLogger analyticsLogger;

  public static FbResourcesLogger getInstance(InjectorLike injector) {
    return new FbResourcesLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public FbResourcesLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public void onWaitingScreenResumed() {
    log("fbresources_waiting_screen_resumed");
  }

  public void onWaitingScreenPaused() {
    log("fbresources_waiting_screen_paused");
  }

  public void onStringsFetchFailed() {
    log("fbresources_strings_fetch_failed");
  }

  private void log(String eventName) {
    analyticsLogger.reportEvent(new HoneyClientEvent(eventName).setModule(MODULE));
  }
}
