/*
 * Specialises the generic media cache for CachedImage values keyed by ImageCacheKey, and forwards
 * every dependency to the base constructor. It adds a hook that decides whether an entry is still
 * usable and one that reports its size. A static factory derives MediaCacheParams from the device
 * memory class and an optional experiment ratio.
 */
package com.facebook.ui.images.cache;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.MediaCache;
import com.facebook.ui.media.cache.MediaCacheParams;
import com.facebook.ui.media.cache.ObjectEncoder;
import com.google.common.annotations.VisibleForTesting;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Provider;

@ThreadSafe
/**
 * Memory cache and disk cache for CachedImage, indexed by ImageCacheKey.
 */
public class ImageCache extends MediaCache<ImageCacheKey, CachedImage> {

    public ImageCache(
            Clock clock,
            CacheTracker.Factory cacheTrackerFactory,
            WebRequestCounters webRequestCounters,
            FbErrorReporter errorReporter,
            MediaCacheParams cacheParams,
            @Nullable CacheSyndicator syndicator,
            FileCache<ImageCacheKey> fileCache,
            ObjectEncoder<ImageCacheKey, CachedImage> encoder,
            CacheEventLogger fbCacheEventLogger) {
        super(clock, cacheTrackerFactory, webRequestCounters, errorReporter, cacheParams,
            syndicator, fileCache, encoder, fbCacheEventLogger);
    }

    /**
     * Only bitmap images can go stale. Any other CachedImage is valid, while a CachedBitmapImage
     * is valid only while its bitmap exists and has not been recycled.
     */
    @Override
    protected boolean isValueValid(CachedImage cachedImage) {
      return !(cachedImage instanceof CachedBitmapImage) || (cachedImage.getBitmap() != null
          && !cachedImage.getBitmap().isRecycled());
    }

    @Override
    protected int getValueSize(CachedImage cachedImage) {
        // Reports each image's byte count as its size to the base cache.
        return cachedImage.getByteCount();
    }
    
    @VisibleForTesting
    public static MediaCacheParams createParams(
            String cacheName,
            String cacheDir,
            boolean isPrimary,
            int realMemoryClassMB,
            FbSharedPreferences prefs,
            Provider<Integer> experimentSizeProvider,
            Provider<ImageCacheExperimentConfig> experimentConfigProvider) {
        int memMinSize;
        int memMaxSize;
        int itemMaxSize;
        int itemMinSize;
        double memoryRatio;
        double itemRatio;
        // With no provider, or with one that yields null, both ratios stay 1.0 and the sizes are
        // left unscaled. Otherwise one config ratio scales the memory and item limits alike.
        if (experimentConfigProvider == null || experimentConfigProvider.get() == null) {
            memoryRatio = 1.0;
            itemRatio = 1.0;
        } else {
            ImageCacheExperimentConfig config = experimentConfigProvider.get();
            memoryRatio = config.ratio;
            itemRatio = config.ratio;
        }
        
        // From 64 MB up, the first size is a quarter of the memory class, using integer division:
        // 70 gives 17 MB. From 32 MB it is 4 MB, and below that 2 MB.
        if (realMemoryClassMB >= 64) {
            memMinSize = 1024*1024*(realMemoryClassMB/4);
        } else if (realMemoryClassMB >= 32) {
            memMinSize = 4*1024*1024; // 4MB cache
        } else {
           memMinSize = 2*1024*1024; // 2MB cache
        }

        // The second size is the first minus 1 MB from 32 MB up, so a memory class of 128 gives 32
        // MB and 31 MB. Below 32 MB it is the first minus 512 KB, so 2 MB becomes 1.5 MB.
        if (realMemoryClassMB >= 32) {
            memMaxSize = (memMinSize - 1*1024*1024); // one cache size minus a bit
        } else {
            memMaxSize = (memMinSize - 512*1024); // one cache size minus a bit
        }
        // Compound assignment multiplies as double and truncates to int. For example, 3145728
        // times 0.3 is 943718.4, which is stored as 943718.
        memMaxSize *= memoryRatio;
        memMinSize *= memoryRatio;
        
        // The item counts start at 100 and 80 and are scaled the same way, so a ratio of 0.5 gives
        // 50 and 40.
        itemMaxSize = 100;
        itemMaxSize *= itemRatio;
        itemMinSize = 80;
        itemMinSize *= itemRatio;
        
        return new MediaCacheParams()
            .setCacheName(cacheName)
            .setCacheDir(cacheDir)
            .setEnabled(isPrimary)
            .setMinSize(memMinSize)
            .setMaxAge(memMaxSize)
            .setMaxSize(itemMaxSize)
            .setLowSpaceSize(itemMinSize)
            .setSharedPreferences(prefs)
            .setExperimentSizeProvider(experimentSizeProvider);
    }
}
