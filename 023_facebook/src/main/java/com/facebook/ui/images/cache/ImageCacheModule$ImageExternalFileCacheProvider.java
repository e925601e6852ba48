/*
 * Builds the external image FileCache, a DiskStorageCache over the ImageExternalFileCache storage
 * supplier whose size limits come from free-space statistics rather than from flags. Each get()
 * creates a new size provider, params object and cache.
 */
package com.facebook.ui.images.cache;

import com.facebook.analytics.DataUsageCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.cache.ShouldWtfOnCacheWriteError;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.file.StatFsHelper;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.delayedworker.DelayedWorkerManager;
import com.facebook.holdout.annotations.IsDataUsageReductionHoldout;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.disk.DiskUsageUtil;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageExternalFileCache;
import com.facebook.ui.media.cache.eviction.EvictionPolicy;
import com.facebook.ui.media.cache.eviction.ExperimentalImageCacheEvictionPolicy;

class ImageCacheModule$ImageExternalFileCacheProvider extends AbstractProvider<FileCache>
{
    @Override
    public FileCache get()
    {
        // A single ExternalCacheSizeProvider backed by StatFsHelper fills both limit slots below,
        // so the normal and high limits share one source.
        ExternalCacheSizeProvider externalCacheSizeProvider = new ExternalCacheSizeProvider(getInstance(StatFsHelper.class));
        // The first argument is -1 here, where the internal cache passes 2097152. The write-error
        // and holdout flags are passed as providers.
        DiskStorageCache.Params params = new DiskStorageCache.Params(-1L, externalCacheSizeProvider, externalCacheSizeProvider, getProviderWithAnnotation(TriState.class, ShouldWtfOnCacheWriteError.class), getProviderWithAnnotation(Boolean.class, IsDataUsageReductionHoldout.class));
        // Writes are tagged "filecache_writing_external", unlike the internal cache's
        // "filecache_writing_internal". The eviction policy is also handed over as a provider.
        return new DiskStorageCache(getInstanceWithAnnotation(DiskStorageSupplier.class, ImageExternalFileCache.class), getInstance(FbErrorReporter.class), getInstance(DiskUsageUtil.class), getInstance(CacheTracker.Factory.class), getInstance(Clock.class), "image", params, getInstance(CacheEventLogger.class), getInstance(DataUsageCounters.class), "filecache_writing_external", getProviderWithAnnotation(EvictionPolicy.class, ExperimentalImageCacheEvictionPolicy.class), getInstance(DelayedWorkerManager.class));
    }

    ImageCacheModule$ImageExternalFileCacheProvider()
    {
    }
}
