/*
 * Hands out the PerformanceLogger that an injector holds, and the provider looks the logger up
 * through itself.
 */
package com.facebook.performancelogger;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The {@link PerformanceLogger} that {@link PerformanceLoggerModule} binds.
 */
public final class PerformanceLoggerMethodAutoProvider extends AbstractProvider<PerformanceLogger> {
  public static PerformanceLogger getInstance(InjectorLike injector) {
    return injector.getInstance(PerformanceLogger.class);
  }

  @Override
  public PerformanceLogger get() {
    // The provider acts as its own injector here.
    return getInstance(this);
  }
}
