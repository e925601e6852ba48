/*
 * Supplies Stopwatch objects for dependency injection: the instance get and the static
 * provideStopwatchFor both end in GoogleBaseModule.createStopwatch, so every path returns whatever
 * that factory builds.
 */
package com.google.base;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Stopwatch;

public final class StopwatchMethodAutoProvider extends AbstractProvider<Stopwatch> {
  @Override
  public Stopwatch get() {
    return createStopwatch();
  }

  public StopwatchMethodAutoProvider() {
  }

  /**
   * Static entry for callers holding only an injector, with no provider instance needed.
   */
  public static Stopwatch provideStopwatchFor(InjectorLike input) {
    return provideStopwatch(input);
  }

  private static Stopwatch provideStopwatch(InjectorLike input) {
    return GoogleBaseModule.createStopwatch();
  }

  public Stopwatch createStopwatch() {
    return GoogleBaseModule.createStopwatch();
  }
}
