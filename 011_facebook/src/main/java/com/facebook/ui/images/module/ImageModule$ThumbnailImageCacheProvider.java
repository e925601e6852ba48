/*
 * Builds the ThumbnailImageCache singleton together with a disk layer of its own. It derives
 * MediaCacheParams the way ImageModule$ImageCacheProvider does, then creates its own
 * DefaultDiskStorageSupplier and DiskStorageCache inline instead of using the FileCache bindings.
 * That file cache is never bound, so other bindings cannot reach it. Every call to
 * getThumbnailCache builds a fresh one, and the asSingleton binding in ImageModule is what keeps a
 * single copy.
 */
package com.facebook.ui.images.module;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.analytics.AnalyticCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.file.FileUtil;
import com.facebook.common.file.StatFsHelper;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.crypto.Crypto;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.disk.DiskUsageUtil;
import com.facebook.ui.images.base.ImageCacheReportingPrefix;
import com.facebook.ui.images.base.IsLargeImageCacheEnabled;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheExperimentConfig;
import com.facebook.ui.images.cache.ImageEncoder;
import com.facebook.ui.images.cache.IntermediateCacheRatio;
import com.facebook.ui.images.cache.ThumbnailImageCache;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DefaultDiskStorageSupplier;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.DiskStorageCache$Params;
import com.facebook.ui.media.cache.IsMediaCacheInSdEnabled;
import com.facebook.ui.media.cache.MediaCacheParams;
import com.facebook.ui.media.cache.eviction.EvictionPolicy;
import com.google.inject.util.Providers;

import javax.inject.Provider;

class ImageModule$ThumbnailImageCacheProvider extends AbstractProvider<ThumbnailImageCache> {
    ImageModule$ThumbnailImageCacheProvider() {
    }

    @Override
    public ThumbnailImageCache get() {
        return getThumbnailCache();
    }

    public ThumbnailImageCache getThumbnailCache() {
        ActivityManager am = getRootInjector().getInstance(ActivityManager.class);
        // This differs from the main cache in three arguments: the name is "thumbnails", the
        // suffix is "_thumbnail" (giving "default_thumbnail" with the default prefix), and the
        // boolean is false.
        MediaCacheParams params = ImageCache.createParams("thumbnails", ((String) getInstanceWithAnnotation(String.class, ImageCacheReportingPrefix.class)) + "_thumbnail", false, am.getMemoryClass(), getInstance(FbSharedPreferences.class), getProviderWithAnnotation(Integer.class, IntermediateCacheRatio.class), getProvider(ImageCacheExperimentConfig.class));
        // The limits are the same as the internal image cache's. With the large-cache flag false
        // they are 15728640 and 62914560 bytes; with it true they are 31457280 and 62914560.
        Provider<Long> maxSizeProvider = ImageModule.cacheSizeBytesProvider(getProviderWithAnnotation(Boolean.class, IsLargeImageCacheEnabled.class));
        ImageModule$ImageCacheMaxBytesInFilesHighProvider highMaxSizeProvider = new ImageModule$ImageCacheMaxBytesInFilesHighProvider(getProviderWithAnnotation(Boolean.class, IsLargeImageCacheEnabled.class));
        // Write-error handling is fixed at TriState.NO, rather than following the
        // ShouldWtfOnCacheWriteError gatekeeper that both image file caches read.
        DiskStorageCache$Params fileCacheParams = new DiskStorageCache$Params(2097152L, maxSizeProvider, highMaxSizeProvider, Providers.of(TriState.NO));
        // The supplier takes true and 2 like the external image supplier but uses the "thumbnails"
        // name, and it is a separate instance from both bound suppliers.
        DefaultDiskStorageSupplier supplier = new DefaultDiskStorageSupplier(getInstance(Context.class), true, 2, "thumbnails", getProviderWithAnnotation(Boolean.class, IsMediaCacheInSdEnabled.class), getInstance(FileUtil.class), getInstance(StatFsHelper.class), getInstance(Crypto.class), getInstance(Clock.class), getInstance(FbErrorReporter.class), getInstance(CacheEventLogger.class));
        // This cache reuses the external image cache's "filecache_writing_external" string. It
        // takes the unannotated EvictionPolicy binding, not the
        // ExperimentalImageCacheEvictionPolicy one the image disk caches use.
        DiskStorageCache fileCache = new DiskStorageCache<>(supplier, getInstance(FbErrorReporter.class), getInstance(DiskUsageUtil.class), getInstance(CacheTracker.Factory.class), getInstance(Clock.class), "thumbnails", fileCacheParams, getInstance(CacheEventLogger.class), getInstance(AnalyticCounters.class), "filecache_writing_external", getInstance(EvictionPolicy.class));
        // The constructor arguments match ImageCache's except for the params and the private file
        // cache built above.
        return new ThumbnailImageCache(getInstance(Clock.class), getInstance(CacheTracker.Factory.class), getInstance(WebRequestCounters.class), getInstance(FbErrorReporter.class), params, getInstance(CacheSyndicator.class), fileCache, getInstance(ImageEncoder.class), getInstance(CacheEventLogger.class));
    }
}
