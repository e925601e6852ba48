/*
 * Builds the external image FileCache: a DiskStorageCache over the supplier bound under
 * ImageExternalFileCache, whose size providers are both one ExternalCacheSizeProvider built on
 * StatFsHelper. ImageModule binds the result as a singleton under ImageExternalFileCache.
 * ImageModule$ImageMainFileCacheProvider and ImageModule$ImagePhysicalFileCacheProvider both pass
 * it as their second cache.
 */
package com.facebook.ui.images.module;

import com.facebook.analytics.AnalyticCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.cache.ShouldWtfOnCacheWriteError;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.file.StatFsHelper;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.disk.DiskUsageUtil;
import com.facebook.ui.images.cache.ExternalCacheSizeProvider;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.DiskStorageCache$Params;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageExternalFileCache;
import com.facebook.ui.media.cache.eviction.EvictionPolicy;
import com.facebook.ui.media.cache.eviction.ExperimentalImageCacheEvictionPolicy;

class ImageModule$ImageExternalFileCacheProvider extends AbstractProvider<FileCache<ImageCacheKey>> {
    ImageModule$ImageExternalFileCacheProvider() {
    }

    @Override
    public FileCache<ImageCacheKey> get() {
        return getFileCache();
    }

    public FileCache<ImageCacheKey> getFileCache() {
        // A single instance fills both the second and third Params arguments, whereas the internal
        // cache uses two different limit providers there.
        ExternalCacheSizeProvider externalCacheSizeProvider = new ExternalCacheSizeProvider(getInstance(StatFsHelper.class));
        // The first argument is -1 here, where the internal and thumbnail caches pass 2097152. The
        // write-error TriState follows the ShouldWtfOnCacheWriteError gatekeeper binding.
        DiskStorageCache$Params params = new DiskStorageCache$Params(-1L, externalCacheSizeProvider, externalCacheSizeProvider, getProviderWithAnnotation(TriState.class, ShouldWtfOnCacheWriteError.class));
        // Both image disk caches use the name "image", so the "filecache_writing_external" string
        // is what sets this one apart from the internal cache's "filecache_writing_internal". The
        // eviction policy comes from the ExperimentalImageCacheEvictionPolicy key, which defaults
        // to a TimestampBasedEvictionPolicyAutoProvider.
        return new DiskStorageCache<>(getInstanceWithAnnotation(DiskStorageSupplier.class, ImageExternalFileCache.class), getInstance(FbErrorReporter.class), getInstance(DiskUsageUtil.class), getInstance(CacheTracker.Factory.class), getInstance(Clock.class), "image", params, getInstance(CacheEventLogger.class), getInstance(AnalyticCounters.class), "filecache_writing_external", getInstanceWithAnnotation(EvictionPolicy.class, ExperimentalImageCacheEvictionPolicy.class));
    }
}
