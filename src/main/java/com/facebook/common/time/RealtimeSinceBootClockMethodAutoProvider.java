package com.facebook.common.time;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the {@link MonotonicClock} binding of {@link TimeModule}: time since boot.
 */
public final class RealtimeSinceBootClockMethodAutoProvider
    extends AbstractProvider<RealtimeSinceBootClock> {
  public static RealtimeSinceBootClock getInstance(InjectorLike injector) {
    return TimeModule.provideRealtimeSinceBootClock();
  }

  @Override
  public RealtimeSinceBootClock get() {
    return TimeModule.provideRealtimeSinceBootClock();
  }
}
