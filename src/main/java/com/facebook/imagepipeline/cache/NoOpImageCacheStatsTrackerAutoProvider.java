/*
 * Hands out the shared no-op tracker, passing itself as the injector.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.inject.AbstractProvider;

public final class NoOpImageCacheStatsTrackerAutoProvider extends AbstractProvider<NoOpImageCacheStatsTracker> {
  @Override
  public NoOpImageCacheStatsTracker get() {
    return NoOpImageCacheStatsTracker.getInstance(this);
  }
}
