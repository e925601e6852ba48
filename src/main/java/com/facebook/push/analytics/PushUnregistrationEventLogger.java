/*
 * Reports each push unregistration outcome as a push_server_unregistration client event in the
 * push module, carrying the outcome and an optional extra as parameters.
 */
package com.facebook.push.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs the outcome of a push unregistration sent to the server.
 */
public class PushUnregistrationEventLogger {
  static final String EVENT_NAME = "push_server_unregistration";
  static final String MODULE = "push";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public PushUnregistrationEventLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Nothing is cached: each call builds a new logger around the injector's analytics logger.
   */
  public static PushUnregistrationEventLogger getInstance(InjectorLike injector) {
    return new PushUnregistrationEventLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  /**
   * event is a PushServerUnregistrationClientEvent name; extra tells what asked for it.
   */
  public void logUnregistrationEvent(String event, @Nullable String extra) {
    analyticsLogger.reportEvent(new HoneyClientEvent(EVENT_NAME)
        .setModule(MODULE)
        .addParameter("event", event)
        .addParameter("extra", extra));
  }
}
