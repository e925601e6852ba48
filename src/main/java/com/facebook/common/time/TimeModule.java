package com.facebook.common.time;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the clocks: {@link Clock} is the wall clock, {@link MonotonicClock} (plain and
 * {@link ElapsedRealtimeSinceBoot}) counts time since boot.
 */
public class TimeModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(Clock.class).toProvider(new SystemClockMethodAutoProvider());
    bind(MonotonicClock.class).toProvider(new RealtimeSinceBootClockMethodAutoProvider());
    bind(MonotonicClock.class)
        .annotatedWith(ElapsedRealtimeSinceBoot.class)
        .toProvider(new RealtimeSinceBootClockMethodAutoProvider());
  }

  static SystemClock provideSystemClock() {
    return SystemClock.get();
  }

  static RealtimeSinceBootClock provideRealtimeSinceBootClock() {
    return RealtimeSinceBootClock.getInstance();
  }
}
