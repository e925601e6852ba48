/*
 * Supplies Stopwatch instances by routing both get() and the static provideStopwatch() to
 * GoogleBaseModule.provideStopwatch, so each call yields a new unstarted stopwatch.
 */
package com.google.base;

import com.facebook.inject.AbstractProvider;
import com.google.common.base.Stopwatch;

public final class StopwatchMethodAutoProvider extends AbstractProvider<Stopwatch> {
  @Override
  public final Stopwatch get() {
    return getStopwatch();
  }

  private static Stopwatch getStopwatch() {
    return GoogleBaseModule.provideStopwatch();
  }

  private static Stopwatch createStopwatch() {
    return GoogleBaseModule.provideStopwatch();
  }

  /**
   * Static path for callers without a provider instance; same result as get().
   */
  public static Stopwatch provideStopwatch() {
    return createStopwatch();
  }
}
