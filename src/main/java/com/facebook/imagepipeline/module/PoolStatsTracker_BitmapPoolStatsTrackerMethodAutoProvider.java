package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.common.NoOpPoolStatsTracker;
import com.facebook.imagepipeline.common.PoolStatsTracker;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides the BitmapPoolStatsTracker-qualified PoolStatsTracker. The pool statistics are not
 * counted (no counters writer is bound), so it is the shared {@link NoOpPoolStatsTracker}.
 */
public final class PoolStatsTracker_BitmapPoolStatsTrackerMethodAutoProvider
    extends AbstractProvider<PoolStatsTracker> {

  @Override
  public PoolStatsTracker get() {
    return NoOpPoolStatsTracker.getInstance(this);
  }

  public static Provider<PoolStatsTracker> getProvider(InjectorLike injector) {
    return new PoolStatsTracker_BitmapPoolStatsTrackerMethodAutoProvider();
  }
}
