/*
 * Counts logged events by name in one one-minute window that all names share. When a name reaches
 * its 101st event in that window, it logs one analytics_high_events_rate event through the
 * analytics logger. One instance per application injector is kept in static fields. The instance
 * lock guards the window and the counts, and the report is sent after the lock is released.
 */
package com.facebook.analytics.throttling;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Watches how many events of each name are logged in a minute; when a name passes
 * {@link #HIGH_RATE_THRESHOLD}, reports that once for the minute, with the count so far.
 */
@Singleton
public class AnalyticsHighEventsRateReporter {

  public static final String EVENT_NAME = "analytics_high_events_rate";
  public static final long WINDOW_MS = 60 * 1000;
  public static final int HIGH_RATE_THRESHOLD = 100;

  /**
   * Replaced when a different application injector asks, so each injector gets a reporter built on
   * its own logger and clock.
   */
  private static AnalyticsHighEventsRateReporter sInstance;
  private static InjectorLike sInstanceInjector;

  private final AnalyticsLogger analyticsLogger;
  private final MonotonicClock clock;
  private final Map<String, Integer> counts = new HashMap<String, Integer>();
  /**
   * A value below 0 means no window has begun yet, so the first counted event opens one.
   */
  private long windowStart = -1;

  @Inject
  public AnalyticsHighEventsRateReporter(AnalyticsLogger analyticsLogger, MonotonicClock clock) {
    this.analyticsLogger = analyticsLogger;
    this.clock = clock;
  }

  public static AnalyticsHighEventsRateReporter getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (AnalyticsHighEventsRateReporter.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new AnalyticsHighEventsRateReporter(
            DefaultAnalyticsLogger.getInstance(applicationInjector),
            RealtimeSinceBootClockMethodAutoProvider.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /**
   * Counts one logged event of this name; reports the name when it has just passed the rate.
   */
  public void onEventLogged(String eventName) {
    // The reporter's own events are not counted, so logging a report cannot raise any count.
    if (EVENT_NAME.equals(eventName)) {
      return;
    }
    int count;
    long start;
    synchronized (this) {
      long now = clock.now();
      // The window is shared by all names. If it began at 0, an event at 60000 ms resets every
      // count and starts a new window at 60000.
      if (windowStart < 0 || now - windowStart >= WINDOW_MS) {
        windowStart = now;
        counts.clear();
      }
      Integer previous = counts.get(eventName);
      count = previous == null ? 1 : previous + 1;
      counts.put(eventName, count);
      // The start is copied under the lock so the report names the window in which the count was
      // made.
      start = windowStart;
    }
    // Equality, not greater-than, makes this fire once per name per window. With a threshold of
    // 100, the 101st event reports and the 102nd and later do not until the window resets.
    if (count == HIGH_RATE_THRESHOLD + 1) {
      analyticsLogger.reportEvent(new HoneyClientEvent(EVENT_NAME)
          .addParameter("event_name", eventName)
          .addParameter("count", count)
          .addParameter("window_start_ms", start)
          .addParameter("window_ms", WINDOW_MS));
    }
  }
}
