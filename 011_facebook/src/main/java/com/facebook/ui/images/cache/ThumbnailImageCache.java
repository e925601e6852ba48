/*
 * Provides an image cache variant for thumbnails that adds no behaviour of its own. Its
 * constructor hands every dependency, unchanged and in the same order, to ImageCache. As a result,
 * validity checks, size accounting and parameter creation all come from the parent class.
 */
package com.facebook.ui.images.cache;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.MediaCacheParams;
import com.facebook.ui.media.cache.ObjectEncoder;

import javax.annotation.Nullable;

/**
 * Image cache for thumbnails.
 */
public class ThumbnailImageCache extends ImageCache {

    /**
     * The syndicator may be null and is forwarded as is, so whatever the parent does without one
     * applies here too.
     */
    public ThumbnailImageCache(
            Clock clock,
            CacheTracker.Factory cacheTrackerFactory,
            WebRequestCounters webRequestCounters,
            FbErrorReporter errorReporter,
            MediaCacheParams cacheParams,
            @Nullable MemoryTrimmableRegistry syndicator,
            FileCache<ImageCacheKey> fileCache,
            ObjectEncoder<ImageCacheKey, CachedImage> encoder,
            CacheEventLogger fbCacheEventLogger) {
        super(clock, cacheTrackerFactory, webRequestCounters, errorReporter, cacheParams,
                syndicator, fileCache, encoder, fbCacheEventLogger);
    }
}
