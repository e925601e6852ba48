/*
 * Throttles events per key. Each key has its own window, opened by the first event after the
 * previous window ran out, and only the first maxEventsPerWindow events in it pass. One instance
 * per application injector is kept in static fields. shouldLog is synchronized because every call
 * reads and changes the shared map.
 */
package com.facebook.analytics.throttling;

import com.facebook.analytics.logger.EventThrottlingPolicy;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lets at most {@link #MAX_EVENTS_PER_WINDOW} events of each key through in every time window of
 * {@link #WINDOW_MS}; the rest of the window's events of that key are throttled.
 */
@Singleton
public class TimeWindowThrottlingPolicy implements EventThrottlingPolicy {

  public static final long WINDOW_MS = 60 * 1000;
  public static final int MAX_EVENTS_PER_WINDOW = 10;

  private static TimeWindowThrottlingPolicy sInstance;
  private static InjectorLike sInstanceInjector;

  private final MonotonicClock clock;
  private final long windowMs;
  private final int maxEventsPerWindow;
  /**
   * Each key maps to a two-slot array: the start of its window in clock milliseconds, and how many
   * events have passed in it.
   */
  private final Map<String, long[]> windows = new HashMap<String, long[]>();

  @Inject
  public TimeWindowThrottlingPolicy(MonotonicClock clock) {
    this(clock, WINDOW_MS, MAX_EVENTS_PER_WINDOW);
  }

  /**
   * Lets callers choose the window length and the cap; the injected constructor uses 60000 ms and
   * 10.
   */
  public TimeWindowThrottlingPolicy(MonotonicClock clock, long windowMs, int maxEventsPerWindow) {
    this.clock = clock;
    this.windowMs = windowMs;
    this.maxEventsPerWindow = maxEventsPerWindow;
  }

  public static TimeWindowThrottlingPolicy getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (TimeWindowThrottlingPolicy.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new TimeWindowThrottlingPolicy(
            RealtimeSinceBootClockMethodAutoProvider.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Override
  public synchronized boolean shouldLog(String eventKey) {
    long now = clock.now();
    // {start of the current window, events let through in it}
    long[] window = windows.get(eventKey);
    // With a window opened at 1000 and windowMs of 60000, an event at 61000 opens a fresh window
    // at 61000 with a count of 0.
    if (window == null || now - window[0] >= windowMs) {
      window = new long[] {now, 0};
      windows.put(eventKey, window);
    }
    // Refused events leave the count unchanged. With a cap of 10, the 11th and later events in a
    // window return false, and a cap of 0 refuses every event.
    if (window[1] >= maxEventsPerWindow) {
      return false;
    }
    window[1]++;
    return true;
  }
}
