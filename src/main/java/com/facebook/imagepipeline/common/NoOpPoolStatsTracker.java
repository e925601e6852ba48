/*
 * Pool stats tracker whose six callbacks do nothing, so a pool can report reuse, caps, allocations
 * and frees without anything being counted.
 */
package com.facebook.imagepipeline.common;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A {@link PoolStatsTracker} that keeps nothing.
 */
@Singleton
public class NoOpPoolStatsTracker implements PoolStatsTracker {
  private static NoOpPoolStatsTracker instance;

  /**
   * Lazily makes one shared instance under the class lock; the injector is not used.
   */
  public static synchronized NoOpPoolStatsTracker getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new NoOpPoolStatsTracker();
    }
    return instance;
  }

  @Inject
  public NoOpPoolStatsTracker() {
  }

  @Override public void onValueReuse(int bucketedSize) {}
  @Override public void onSoftCapReached() {}
  @Override public void onHardCapReached() {}
  @Override public void onAlloc(int size) {}
  @Override public void onFree(int sizeInBytes) {}
  @Override public void onValueRelease(int sizeInBytes) {}
}
