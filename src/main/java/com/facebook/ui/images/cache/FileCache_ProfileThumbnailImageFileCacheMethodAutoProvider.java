package com.facebook.ui.images.cache;

import android.content.Context;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DefaultCacheEventLogger;
import com.facebook.ui.media.cache.DefaultDiskStorageSupplier;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.FileCache;

/**
 * Supplies the one file cache of profile thumbnails, kept apart from the other images in the app's
 * cache folder ("profile_thumbnails"), with the limits of the internal image cache: 15 MiB, at
 * most 60 MiB, growing no more while less than 2 MiB of the disk is free.
 */
public final class FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider
    extends AbstractProvider<FileCache> {
  private static volatile FileCache sInstance;

  public static FileCache getCache(InjectorLike injector) {
    if (sInstance == null) {
      synchronized (FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider.class) {
        if (sInstance == null) {
          InjectorLike app = injector.getApplicationInjector();
          Clock clock = SystemClockMethodAutoProvider.getInstance(app);
          CacheEventLogger logger = DefaultCacheEventLogger.getInstance(app);
          DefaultDiskStorageSupplier supplier = new DefaultDiskStorageSupplier(
              app.getInstance(Context.class), false, "profile_thumbnails", clock, logger);
          sInstance = new DiskStorageCache(
              supplier,
              CacheTracker.Factory.getInstance(app),
              clock,
              "profile_thumbnails",
              new DiskStorageCache.Params(2097152L, 15728640L, 62914560L),
              logger);
        }
      }
    }
    return sInstance;
  }

  @Override
  public FileCache get() {
    return getCache(this);
  }
}
