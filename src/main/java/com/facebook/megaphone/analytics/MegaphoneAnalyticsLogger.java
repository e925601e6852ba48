package com.facebook.megaphone.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The megaphone's handle on the analytics logger. No megaphone event is reported through it in
 * this build.
 */
@Singleton
public class MegaphoneAnalyticsLogger {
  private final AnalyticsLogger analyticsLogger;

  public static MegaphoneAnalyticsLogger getInstance(InjectorLike injector) {
    return new MegaphoneAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public MegaphoneAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }
}
