/*
 * Assembles the ImageCache in two steps. It first derives MediaCacheParams from the device memory
 * class, shared preferences and a reporting prefix. It then passes those params, together with
 * clock, tracking, error reporting, memory, disk and encoder dependencies, into the ImageCache
 * constructor.
 */
package com.facebook.ui.images.cache;

import android.app.ActivityManager;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.DiskCacheManager;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.images.base.ImageCacheReportingPrefix;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageMainFileCache;
import com.facebook.ui.media.cache.MediaCacheParams;

class ImageCacheModule$ImageCacheProvider extends AbstractProvider<ImageCache>
{
    @Override
    public ImageCache get()
    {
        ActivityManager activityManager = getInjector().getInstance(ActivityManager.class);
        // The reporting name is the injected prefix plus "_image", so a prefix of "feed" yields
        // "feed_image". getMemoryClass() gives the per-app heap limit in megabytes. The
        // intermediate ratio and experiment config go in as providers rather than values, so
        // createMediaCacheParams decides when they are read.
        MediaCacheParams mediaCacheParams = ImageCache.createMediaCacheParams("image", (String)getInstanceWithAnnotation(String.class, ImageCacheReportingPrefix.class) + "_image", true, activityManager.getMemoryClass(), getInstance(FbSharedPreferences.class), getProviderWithAnnotation(Integer.class, IntermediateCacheRatio.class), getProvider(ImageCacheExperimentConfig.class));
        // The disk layer handed to the cache is the FileCache bound under ImageMainFileCache.
        return new ImageCache(getInstance(Clock.class), getInstance(CacheTracker.Factory.class), getInstance(WebRequestCounters.class), getInstance(FbErrorReporter.class), mediaCacheParams, getInstance(MemoryManager.class), getInstance(DiskCacheManager.class), getInstanceWithAnnotation(FileCache.class, ImageMainFileCache.class), getInstance(ImageEncoder.class), getInstance(CacheEventLogger.class));
    }

    ImageCacheModule$ImageCacheProvider()
    {
    }
}
