package com.facebook.common.time;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the {@link Clock} binding of {@link TimeModule}: the shared wall clock.
 */
public final class SystemClockMethodAutoProvider extends AbstractProvider<SystemClock> {
  public static SystemClock getInstance(InjectorLike injector) {
    return TimeModule.provideSystemClock();
  }

  @Override
  public SystemClock get() {
    return TimeModule.provideSystemClock();
  }
}
