package com.facebook.push.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.push.registration.ServiceType;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs how the push registration of this device with the server goes, per push service.
 */
@Singleton
public class PushNotifAnalyticsLogger {
  static final String MODULE = "push";
  static final String REGISTRATION_EVENT_NAME = "push_server_registration";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public PushNotifAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /** {@code event} is what happened (a {@link PushServerUnregistrationClientEvent} name). */
  public void logServerRegistration(ServiceType serviceType, String event, @Nullable String extra) {
    analyticsLogger.reportEvent(new HoneyClientEvent(REGISTRATION_EVENT_NAME)
        .setModule(MODULE)
        .addParameter("service_type", serviceType.name())
        .addParameter("event", event)
        .addParameter("extra", extra));
  }
}
