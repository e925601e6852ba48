/*
 * Builds the internal image FileCache, a DiskStorageCache over the ImageInternalFileCache storage
 * supplier whose byte limits come from feature flags. Two limit providers are made first: the
 * normal one from the large-cache flag, and the high one from the large-cache and holdout flags.
 * Both are then bundled into Params and handed to the cache together with its logging and eviction
 * dependencies.
 */
package com.facebook.ui.images.cache;

import com.facebook.analytics.DataUsageCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.cache.ShouldWtfOnCacheWriteError;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.delayedworker.DelayedWorkerManager;
import com.facebook.holdout.annotations.IsDataUsageReductionHoldout;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.disk.DiskUsageUtil;
import com.facebook.ui.images.base.IsLargeImageCacheEnabled;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageInternalFileCache;
import com.facebook.ui.media.cache.eviction.EvictionPolicy;
import com.facebook.ui.media.cache.eviction.ExperimentalImageCacheEvictionPolicy;

import javax.inject.Provider;

class ImageCacheModule$ImageInternalFileCacheProvider extends AbstractProvider<FileCache>
{
    @Override
    public FileCache get()
    {
        // createMaxBytesProvider turns the large-cache flag provider into the provider for the
        // normal byte limit.
        Provider<Long> maxBytesProvider = ImageCacheModule.createMaxBytesProvider(getProviderWithAnnotation(Boolean.class, IsLargeImageCacheEnabled.class));
        // Argument order matters here: the large-cache flag comes first, and the holdout flag
        // fills the constructor's dataUsageReductionEnabled slot. With large cache off and holdout
        // true, the high limit is 31457280.
        ImageCacheModule$ImageCacheMaxBytesInFilesHighProvider maxBytesHighProvider = new ImageCacheModule$ImageCacheMaxBytesInFilesHighProvider(getProviderWithAnnotation(Boolean.class, IsLargeImageCacheEnabled.class), getProviderWithAnnotation(Boolean.class, IsDataUsageReductionHoldout.class));
        // The fixed 2097152 fills the first Params slot, where the external cache passes -1
        // instead.
        DiskStorageCache.Params params = new DiskStorageCache.Params(2097152L, maxBytesProvider, maxBytesHighProvider, getProviderWithAnnotation(TriState.class, ShouldWtfOnCacheWriteError.class), getProviderWithAnnotation(Boolean.class, IsDataUsageReductionHoldout.class));
        // Writes are tagged "filecache_writing_internal".
        return new DiskStorageCache(getInstanceWithAnnotation(DiskStorageSupplier.class, ImageInternalFileCache.class), getInstance(FbErrorReporter.class), getInstance(DiskUsageUtil.class), getInstance(CacheTracker.Factory.class), getInstance(Clock.class), "image", params, getInstance(CacheEventLogger.class), getInstance(DataUsageCounters.class), "filecache_writing_internal", getProviderWithAnnotation(EvictionPolicy.class, ExperimentalImageCacheEvictionPolicy.class), getInstance(DelayedWorkerManager.class));
    }

    ImageCacheModule$ImageInternalFileCacheProvider()
    {
    }
}
