/*
 * Turns editing events into analytics events under one module name, and sends each one at once
 * through the injected AnalyticsLogger.
 */
package com.facebook.photos.creativeediting;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/** Logs how people edit their photos before posting: editing sessions and the auto-enhance tip. */
public class CreativeEditingLogger {
  /**
   * Every event from this class carries this module name.
   */
  static final String MODULE = "creative_editing";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public CreativeEditingLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Builds a new logger on each call, taking the analytics logger from the injector.
   */
  public static CreativeEditingLogger getInstance(InjectorLike injector) {
    return new CreativeEditingLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  public void logSessionStart(String sessionId, String mediaId) {
    analyticsLogger.reportEvent(new HoneyClientEvent("creative_editing_session_start")
        .setModule(MODULE)
        .addParameter("session_id", sessionId)
        .addParameter("media_id", mediaId));
  }

  /** How long the auto-enhance tip was shown, in milliseconds. */
  public void logTipDuration(long durationMs) {
    // The duration is sent unchanged under duration_ms, so callers must pass milliseconds, e.g.
    // 1500 for a tip shown for one and a half seconds.
    analyticsLogger.reportEvent(new HoneyClientEvent("creative_editing_tip_duration")
        .setModule(MODULE)
        .addParameter("duration_ms", durationMs));
  }
}
