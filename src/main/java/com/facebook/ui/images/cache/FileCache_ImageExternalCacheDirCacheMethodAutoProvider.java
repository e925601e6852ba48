/*
 * Builds one DiskStorageCache named "image" per process. Its folder is found again each time
 * through a supplier over the external cache folder. The supplier and the cache share the system
 * clock and the default cache event logger from the application injector. Double-checked locking
 * over the volatile field means that threads racing on the first call all get a single instance.
 */
package com.facebook.ui.images.cache;

import android.content.Context;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DefaultCacheEventLogger;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.FileCache;

import java.io.File;

import javax.annotation.Nullable;

/**
 * Supplies the one file cache of images kept in the app's cache folder on external storage
 * ("image"), with the limits of the internal one. While no external storage is mounted the
 * cache has no folder and holds nothing.
 */
public final class FileCache_ImageExternalCacheDirCacheMethodAutoProvider
    extends AbstractProvider<FileCache> {
  /**
   * Volatile so that a thread passing the unlocked check sees only a fully built cache.
   */
  private static volatile FileCache sInstance;

  public static FileCache getInstance(InjectorLike injector) {
    if (sInstance == null) {
      synchronized (FileCache_ImageExternalCacheDirCacheMethodAutoProvider.class) {
        if (sInstance == null) {
          // Dependencies are taken from the application injector, whichever injector is passed in.
          InjectorLike app = injector.getApplicationInjector();
          final Context context = app.getInstance(Context.class);
          final Clock clock = SystemClockMethodAutoProvider.getInstance(app);
          final CacheEventLogger logger = DefaultCacheEventLogger.getInstance(app);
          DiskStorageSupplier supplier = new DiskStorageSupplier() {
            @Nullable
            @Override
            public synchronized File getStorageDirectory() {
              File base = context.getExternalCacheDir();
              if (base == null) {
                return null;
              }
              File dir = new File(base, "image");
              // An existing folder skips mkdirs. A failed creation is logged with the clock's
              // current time and leaves the cache with no folder for that call.
              if (!dir.isDirectory() && !dir.mkdirs()) {
                logger.logCacheError("image", "can't make " + dir + " at " + clock.now(), null);
                return null;
              }
              return dir;
            }
          };
          sInstance = new DiskStorageCache(
              supplier,
              CacheTracker.Factory.getInstance(app),
              clock,
              "image",
              new DiskStorageCache.Params(2097152L, 15728640L, 62914560L),
              logger);
        }
      }
    }
    return sInstance;
  }

  @Override
  public FileCache get() {
    return getInstance(this);
  }
}
