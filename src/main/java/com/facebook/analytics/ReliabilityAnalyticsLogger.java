/*
 * Reports reliability events, each naming an operation and an outcome. Failures are always
 * reported, with the error's class name and message when an error is given. Intermediate steps are
 * reported only while the verbose-logging provider yields TRUE. getInstance keeps one logger per
 * application injector and wires in that injector's analytics logger and annotated Boolean
 * provider.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.module.IsVerboseReliabilityAnalyticsLoggingPermitted;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Logs how the app's operations end: every failure, and each step only while verbose
 * reliability logging is permitted.
 */
@Singleton
public class ReliabilityAnalyticsLogger {

  public static final String EVENT_NAME = "reliability";

  private static ReliabilityAnalyticsLogger sInstance;
  private static InjectorLike sInstanceInjector;

  private final AnalyticsLogger analyticsLogger;
  /**
   * Read on each logStep call, so a change in the permission takes effect without rebuilding the
   * logger.
   */
  private final Provider<Boolean> isVerboseLoggingPermitted;

  @Inject
  public ReliabilityAnalyticsLogger(
      AnalyticsLogger analyticsLogger,
      @IsVerboseReliabilityAnalyticsLoggingPermitted Provider<Boolean> isVerboseLoggingPermitted) {
    this.analyticsLogger = analyticsLogger;
    this.isVerboseLoggingPermitted = isVerboseLoggingPermitted;
  }

  public static ReliabilityAnalyticsLogger getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (ReliabilityAnalyticsLogger.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new ReliabilityAnalyticsLogger(
            DefaultAnalyticsLogger.getInstance(applicationInjector),
            applicationInjector.getProviderWithAnnotation(
                Boolean.class, IsVerboseReliabilityAnalyticsLoggingPermitted.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public void logFailure(String operation, @Nullable Throwable error) {
    HoneyClientEvent event = newEvent(operation, "failure");
    // A null error still yields a failure event, only without the exception and message
    // parameters.
    if (error != null) {
      // Only the class name and message are sent, not the stack trace, and the message itself may
      // be null.
      event.addParameter("exception", error.getClass().getName())
          .addParameter("message", error.getMessage());
    }
    analyticsLogger.reportEvent(event);
  }

  /**
   * A step on the way (e.g. "started", "success"); logged only while verbose logging is
   * permitted.
   */
  public void logStep(String operation, String step) {
    // Comparing with Boolean.TRUE makes a null from the provider count as not permitted, instead
    // of throwing on unboxing.
    if (Boolean.TRUE.equals(isVerboseLoggingPermitted.get())) {
      analyticsLogger.reportEvent(newEvent(operation, step));
    }
  }

  private static HoneyClientEvent newEvent(String operation, String outcome) {
    return new HoneyClientEvent(EVENT_NAME)
        .addParameter("operation", operation)
        .addParameter("outcome", outcome);
  }
}
