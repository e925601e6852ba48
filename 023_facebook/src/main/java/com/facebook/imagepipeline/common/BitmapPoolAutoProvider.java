/*
 * Injection provider that builds a BitmapPool from the memory manager and the params and stats
 * tracker bound under bitmap-pool annotations.
 */
package com.facebook.imagepipeline.common;

import com.facebook.common.memory.MemoryManager;
import com.facebook.inject.AbstractProvider;

/**
 * Provides instances of {@link BitmapPool}
 */
public final class BitmapPoolAutoProvider extends AbstractProvider<BitmapPool> {

  @Override
  public BitmapPool get() {
    // Nothing is cached here, so each get() constructs a new pool.
    return createBitmapPool();
  }

  public BitmapPool createBitmapPool() {
    return new BitmapPool(getInstance(MemoryManager.class),
getProviderWithAnnotation(PoolParams.class, BitmapPoolParams.class),
getProviderWithAnnotation(PoolStatsTracker.class, BitmapPoolStatsTracker.class));
  }
}
