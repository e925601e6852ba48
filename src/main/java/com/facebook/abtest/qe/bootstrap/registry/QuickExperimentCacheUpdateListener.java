package com.facebook.abtest.qe.bootstrap.registry;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;

/**
 * Told when the stored experiments change (onCacheUpdated) or are dropped (onCacheCleared).
 */
public interface QuickExperimentCacheUpdateListener
    extends QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver {
}
