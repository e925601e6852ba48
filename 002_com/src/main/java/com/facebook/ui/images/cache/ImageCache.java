package com.facebook.ui.images.cache;

import android.graphics.Bitmap;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.Clock;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.MediaCache;
import com.facebook.ui.media.cache.MediaCacheParams;
import com.facebook.ui.media.cache.ObjectEncoder;
import com.google.common.annotations.VisibleForTesting;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * This is the holder for the image cache
 */
@Deprecated
@ThreadSafe
public class ImageCache extends MediaCache<ImageCacheKey, CachedImage> {
  /**
   * Creates a cache for image media
   *
   * @param params the params that defines the cache
   */
  public ImageCache(
      Clock monotonicClock,
      CacheTracker.Factory cacheTrackerFactory,
      WebRequestCounters webRequestCounters,
      FbErrorReporter errorReporter,
      MediaCacheParams params,
      @Nullable MemoryTrimmableRegistry trimmableRegistry,
      FileCache<ImageCacheKey> diskCache,
      ObjectEncoder<ImageCacheKey, CachedImage> objectEncoder,
      CacheEventLogger cacheErrorLogger) {
    super(
        monotonicClock,
        cacheTrackerFactory,
        webRequestCounters,
        errorReporter,
        params,
        trimmableRegistry,
        diskCache,
        objectEncoder,
        cacheErrorLogger);
  }

  @Override
  protected final boolean isUsable(CachedImage image) {
    // Only bitmap-backed images can go stale. A null or recycled bitmap makes the entry unusable,
    // and every other kind is always usable.
    if (image instanceof CachedBitmapImage) {
      Bitmap bitmap = image.getBitmap();
      return bitmap != null && !bitmap.isRecycled();
    }
    return true;
  }

  @Override
  protected final int getSize(CachedImage value) {
    return value.getSizeInBytes();
  }

  /**
   * Create params for the image cache.
   */
  @VisibleForTesting
  public static MediaCacheParams createParams(
      String typeTag, String contextTag, int memoryClassMb) {
    // The cache could be as large as 1/4 of the memory class, or as small as
    // 2MB.
    int maxBytes;
    // Integer math: 128 gives 32 MB (33,554,432 bytes), 100 gives 25 MB, 48 gives 4 MB and 16
    // gives 2 MB. An int overflow occurs at 8192 or more.
    if (memoryClassMb >= 64) {
      maxBytes = memoryClassMb / 4 * 1024 * 1024;
    } else if (memoryClassMb >= 32) {
      maxBytes = 4 * 1024 * 1024;
    } else {
      maxBytes = 2 * 1024 * 1024;
    }

    // Multiplying by 1.0 and casting back leaves the value unchanged for any int.
    int maxStorageSize = (int) (maxBytes * 1.0);
    int maxEvictQueueSize;
    // The eviction queue limit sits just below the storage limit. For 128, it is 32 MB minus 1 MB,
    // giving 31 MB. Below 32, it is 2 MB minus 512 KB, giving 1.5 MB.
    if (memoryClassMb >= 32) {
      maxEvictQueueSize = maxBytes - (1024 * 1024);
    } else {
      maxEvictQueueSize = maxBytes - (512 * 1024);
    }
    // The compound assignment narrows back to int, so the value is unchanged.
    maxEvictQueueSize *= 1.0;

    // Allow the cache to contain 100 items
    int maxStorageEntries = 100;

    // Allow the cache to contain 80 items that are queued for eviction
    int maxEvictQueueEntries = 80;

    return new MediaCacheParams().
        setTypeTag(typeTag).setContextTag(contextTag).
        setEnabled(true).
        setMaxStorageSize(maxStorageSize).setMaxEvictQueueSize(maxEvictQueueSize).
        setMaxStorageEntries(maxStorageEntries).setMaxEvictQueueEntries(maxEvictQueueEntries);
  }
}
