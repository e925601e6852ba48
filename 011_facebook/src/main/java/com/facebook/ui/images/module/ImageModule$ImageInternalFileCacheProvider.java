/*
 * Builds the internal image FileCache, a DiskStorageCache over the supplier bound under
 * ImageInternalFileCache, with size limits that follow the IsLargeImageCacheEnabled flag.
 * ImageModule binds it as a singleton under ImageInternalFileCache. The main and physical file
 * caches both pass it as their first cache.
 */
package com.facebook.ui.images.module;

import com.facebook.analytics.AnalyticCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.cache.ShouldWtfOnCacheWriteError;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.disk.DiskUsageUtil;
import com.facebook.ui.images.base.IsLargeImageCacheEnabled;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.DiskStorageCache$Params;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageInternalFileCache;
import com.facebook.ui.media.cache.eviction.EvictionPolicy;
import com.facebook.ui.media.cache.eviction.ExperimentalImageCacheEvictionPolicy;

import javax.inject.Provider;

class ImageModule$ImageInternalFileCacheProvider extends AbstractProvider<FileCache<ImageCacheKey>> {
    ImageModule$ImageInternalFileCacheProvider() {
    }

    @Override
    public FileCache<ImageCacheKey> get() {
        return getFileCache();
    }

    public FileCache<ImageCacheKey> getFileCache() {
        // The lower limit is 31457280 bytes when the flag is true and 15728640 when it is false.
        // ImageModule binds false as the flag's default, so 15728640 applies unless that binding
        // is replaced.
        Provider<Long> maxSizeProvider = ImageModule.cacheSizeBytesProvider(getProviderWithAnnotation(Boolean.class, IsLargeImageCacheEnabled.class));
        // The upper limit stays 62914560 bytes, so with the default flag the pair is 15728640 and
        // 62914560. The flag provider is resolved twice, once for each limit provider. The first
        // argument is 2097152 (2 MiB), against -1 for the external cache.
        DiskStorageCache$Params params = new DiskStorageCache$Params(2097152L, maxSizeProvider, new ImageModule$ImageCacheMaxBytesInFilesHighProvider(getProviderWithAnnotation(Boolean.class, IsLargeImageCacheEnabled.class)), getProviderWithAnnotation(TriState.class, ShouldWtfOnCacheWriteError.class));
        // The "filecache_writing_internal" string separates this cache from the external one,
        // since both use "image". It also shares the ExperimentalImageCacheEvictionPolicy binding
        // with the external cache.
        return new DiskStorageCache<>(getInstanceWithAnnotation(DiskStorageSupplier.class, ImageInternalFileCache.class), getInstance(FbErrorReporter.class), getInstance(DiskUsageUtil.class), getInstance(CacheTracker.Factory.class), getInstance(Clock.class), "image", params, getInstance(CacheEventLogger.class), getInstance(AnalyticCounters.class), "filecache_writing_internal", getInstanceWithAnnotation(EvictionPolicy.class, ExperimentalImageCacheEvictionPolicy.class));
    }
}
