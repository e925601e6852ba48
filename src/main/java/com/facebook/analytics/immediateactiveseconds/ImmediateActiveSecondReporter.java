package com.facebook.analytics.immediateactiveseconds;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports, as soon as they are known, the spans of wall-clock seconds during which the user was
 * active (e.g. watching a video), with what they were doing.
 */
@Singleton
public class ImmediateActiveSecondReporter {

  public static final String EVENT_NAME = "immediate_active_seconds";

  private static ImmediateActiveSecondReporter sInstance;
  private static InjectorLike sInstanceInjector;

  private final Clock clock;
  private final AnalyticsLogger analyticsLogger;

  @Inject
  public ImmediateActiveSecondReporter(Clock clock, AnalyticsLogger analyticsLogger) {
    this.clock = clock;
    this.analyticsLogger = analyticsLogger;
  }

  public static ImmediateActiveSecondReporter getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (ImmediateActiveSecondReporter.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new ImmediateActiveSecondReporter(
            SystemClockMethodAutoProvider.getInstance(applicationInjector),
            DefaultAnalyticsLogger.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /**
   * The wall-clock time, in ms, that the reported seconds are counted in.
   */
  public long getCurrentTimeMs() {
    return clock.now();
  }

  /**
   * The user was active from the start second to the end second (both wall-clock seconds) doing
   * what the source names. A span that ends before it starts is not reported.
   */
  public void reportActiveSeconds(String source, long startSecond, long endSecond) {
    if (endSecond < startSecond) {
      return;
    }
    analyticsLogger.reportEvent(new HoneyClientEvent(EVENT_NAME)
        .addParameter("source", source)
        .addParameter("start", startSecond)
        .addParameter("end", endSecond));
  }
}
