/*
 * Assembles the main ImageCache singleton in two steps. It first derives MediaCacheParams from the
 * device memory class, the reporting prefix and the experiment settings. It then joins those
 * params with the FileCache bound under ImageMainFileCache and with shared clock, analytics, error
 * reporting and encoding services. That file cache is the SwitchingFileCache built by
 * ImageModule$ImageMainFileCacheProvider over the internal and external disk caches.
 */
package com.facebook.ui.images.module;

import android.app.ActivityManager;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.images.base.ImageCacheReportingPrefix;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheExperimentConfig;
import com.facebook.ui.images.cache.ImageEncoder;
import com.facebook.ui.images.cache.IntermediateCacheRatio;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageMainFileCache;
import com.facebook.ui.media.cache.MediaCacheParams;

class ImageModule$ImageCacheProvider extends AbstractProvider<ImageCache> {
    ImageModule$ImageCacheProvider() {
    }

    @Override
    public ImageCache get() {
        return getCache();
    }

    public ImageCache getCache() {
        // getMemoryClass() is Android's per-app memory budget in megabytes, and it is passed to
        // createParams as the fourth argument.
        ActivityManager am = getRootInjector().getInstance(ActivityManager.class);
        // With the default ImageCacheReportingPrefix of "default", the reporting name becomes
        // "default_image". The ratio and experiment config are passed as providers rather than
        // values, so resolving them is left to createParams. The thumbnail cache calls the same
        // method with "thumbnails" and false.
        MediaCacheParams params = ImageCache.createParams("image", ((String) getInstanceWithAnnotation(String.class, ImageCacheReportingPrefix.class)) + "_image", true, am.getMemoryClass(), getInstance(FbSharedPreferences.class), getProviderWithAnnotation(Integer.class, IntermediateCacheRatio.class), getProvider(ImageCacheExperimentConfig.class));
        return new ImageCache(getInstance(Clock.class), getInstance(CacheTracker.Factory.class), getInstance(WebRequestCounters.class), getInstance(FbErrorReporter.class), params, getInstance(CacheSyndicator.class), getInstanceWithAnnotation(FileCache.class, ImageMainFileCache.class), getInstance(ImageEncoder.class), getInstance(CacheEventLogger.class));
    }
}
