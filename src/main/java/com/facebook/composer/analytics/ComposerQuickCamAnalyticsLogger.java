/*
 * Reports one event per call, with whatever name the caller passes, under the composer module
 * taken from ComposerAnalyticsLogger, so quick camera steps group with the other composer events.
 * Unlike that logger, it takes free-form event names rather than an enum.
 */
package com.facebook.composer.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/** Logs the steps of the composer's quick camera under the composer session. */
public class ComposerQuickCamAnalyticsLogger {
  private final AnalyticsLogger analyticsLogger;

  @Inject
  public ComposerQuickCamAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static ComposerQuickCamAnalyticsLogger getInstance(InjectorLike injector) {
    return new ComposerQuickCamAnalyticsLogger(
        AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  public void logEvent(String eventName, @Nullable String sessionId) {
    // sessionId may be null; it is passed under composer_session_id either way.
    analyticsLogger.reportEvent(new HoneyClientEvent(eventName)
        .setModule(ComposerAnalyticsLogger.MODULE)
        .addParameter("composer_session_id", sessionId));
  }
}
