/*
 * Forwards every ThreadWorkLogger call unchanged to a delegate, so background work is tracked
 * exactly as the delegate tracks any thread work.
 */
package com.facebook.common.executors;

import com.facebook.inject.InjectorLike;

/**
 * {@link BackgroundWorkLogger} over the app's {@link ThreadWorkLogger}: background work is
 * recorded where all thread work is.
 */
public class BaseBackgroundWorkLogger implements BackgroundWorkLogger {
  private final ThreadWorkLogger mDelegate;

  public BaseBackgroundWorkLogger(ThreadWorkLogger delegate) {
    this.mDelegate = delegate;
  }

  public static BaseBackgroundWorkLogger getInstance(InjectorLike injector) {
    // Builds a new wrapper on each call around the injector's ThreadWorkLogger; nothing is cached.
    return new BaseBackgroundWorkLogger(injector.getInstance(ThreadWorkLogger.class));
  }

  @Override
  public StatsCollector createStatsCollector(String category, Object task) {
    return mDelegate.createStatsCollector(category, task);
  }

  @Override
  public boolean isTrackingEnabled() {
    return mDelegate.isTrackingEnabled();
  }

  @Override
  public void addTrackingListener(OnTrackingChanged listener) {
    mDelegate.addTrackingListener(listener);
  }
}
