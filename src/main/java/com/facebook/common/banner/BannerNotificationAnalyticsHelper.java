/*
 * Turns each banner button tap into one analytics event. The caller names the event, and the
 * helper tags it with the banner_notification module before handing it to the injected
 * AnalyticsLogger.
 */
package com.facebook.common.banner;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Logs the taps on the buttons of banner notifications, one event a tap, named for the button.
 */
public class BannerNotificationAnalyticsHelper {
  private static final String MODULE = "banner_notification";

  private final AnalyticsLogger analyticsLogger;

  public static BannerNotificationAnalyticsHelper getInstance(InjectorLike injector) {
    return new BannerNotificationAnalyticsHelper(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public BannerNotificationAnalyticsHelper(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Builds a fresh event on every call, so two taps log two events; the event name is used exactly
   * as given.
   */
  public void logButtonClick(String eventName) {
    analyticsLogger.reportEvent(new HoneyClientEvent(eventName).setModule(MODULE));
  }
}
