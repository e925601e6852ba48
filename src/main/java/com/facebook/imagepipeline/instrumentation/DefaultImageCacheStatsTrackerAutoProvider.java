/*
 * Supplies the shared tracker, passing itself as the injector; that injector is never null here,
 * so the tracker gets built.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.inject.AbstractProvider;

public final class DefaultImageCacheStatsTrackerAutoProvider
    extends AbstractProvider<DefaultImageCacheStatsTracker> {
  @Override
  public DefaultImageCacheStatsTracker get() {
    return DefaultImageCacheStatsTracker.getInstance(this);
  }
}
