/*
 * Turns cache events into counter increments: each callback adds one to its own named counter in
 * the image cache counter set. That set is shared per application injector, and
 * ImagePipelinePeriodicReporter also reads it. getInstance builds the tracker once, inside the
 * singleton scopes, and later calls return that same object.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts the hits and misses of the image caches (bitmap memory cache, staging area, disk cache)
 * in the image cache counter set.
 */
@Singleton
public class DefaultImageCacheStatsTracker implements ImageCacheStatsTracker {
  private final DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters counters;

  private static DefaultImageCacheStatsTracker create(InjectorLike injector) {
    return new DefaultImageCacheStatsTracker(
        DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters.getInstance(injector));
  }

  private static DefaultImageCacheStatsTracker instance;

  public static DefaultImageCacheStatsTracker getInstance(@Nullable InjectorLike injector) {
    synchronized (DefaultImageCacheStatsTracker.class) {
      // With no injector and no tracker yet, nothing is built and null is returned. A create that
      // throws leaves instance null, so a later call tries again.
      if (instance == null && injector != null) {
        ScopeSet scope = ScopeSet.get();
        byte scopeMask = scope.enterSingletonScope();
        // The nested finally blocks leave the two scopes in the reverse of the order they were
        // entered, even when create throws.
        try {
          SingletonScope scopeComponent = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scopeComponent.enterScope();
          try {
            instance = create(injector.getInjector());
          } finally {
            scopeComponent.exitScope(stack);
          }
        } finally {
          scope.exitScope(scopeMask);
        }
      }
    }
    return instance;
  }

  @Inject
  public DefaultImageCacheStatsTracker(
      DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters counters) {
    this.counters = counters;
  }

  /**
   * Each key names a separate counter, so the strings must stay distinct between methods; a
   * changed key starts counting from nothing under the new name.
   */
  public void onBitmapCacheHit() {
    counters.increment("bitmap_cache_hit", 1);
  }

  public void onBitmapCacheMiss() {
    counters.increment("bitmap_cache_miss", 1);
  }

  public void onBitmapCachePut() {
    counters.increment("bitmap_cache_put", 1);
  }

  @Override
  public void onStagingAreaHit() {
    counters.increment("staging_area_hit", 1);
  }

  @Override
  public void onStagingAreaMiss() {
    counters.increment("staging_area_miss", 1);
  }

  @Override
  public void onDiskCacheHit() {
    counters.increment("disk_cache_hit", 1);
  }

  @Override
  public void onDiskCacheMiss() {
    counters.increment("disk_cache_miss", 1);
  }

  @Override
  public void onDiskCacheGetFail() {
    counters.increment("disk_cache_get_fail", 1);
  }
}
