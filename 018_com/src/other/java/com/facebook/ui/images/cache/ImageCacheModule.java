/*
 * Declares the injector bindings for image caching: a large-cache flag, a reporting prefix, the
 * ImageCache and two disk-backed FileCaches with the storage suppliers behind them. configure
 * installs auto bindings, under which each static provide method is served as a singleton by a
 * generated provider. The flag feeds the size helpers, which set the limits of the internal cache
 * dir FileCache. The prefix becomes part of the ImageCache's reporting name.
 */
package com.facebook.ui.images.cache;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.DiskCacheManager;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.ui.images.base.ImageCacheReportingPrefix;
import com.facebook.ui.images.base.IsLargeImageCacheEnabled;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DefaultDiskStorageSupplier;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageInternalCacheDirCache;
import com.facebook.ui.media.cache.ImageInternalFilesDirCache;
import com.facebook.ui.media.cache.ImageMainFileCache;
import com.facebook.ui.media.cache.MediaCacheParams;
import com.facebook.ui.media.cache.ProfileThumbnailImageFileCache;
import com.google.common.annotations.VisibleForTesting;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Provides the {@link ImageCache} instances
 */
public class ImageCacheModule extends AbstractLibraryModule {

  @Override
  protected final void configure() {
    installAutoBindings();
  }

  @IsLargeImageCacheEnabled
  @Singleton
  static Boolean provideIsLargeImageCacheEnabled() {
    // With this value getMainCacheSizeBytes yields 15 MiB rather than 30 MiB.
    return false;
  }

  @ImageCacheReportingPrefix
  @Singleton
  static String provideImageCacheReportingPrefix() {
    // With this value the ImageCache's second name becomes "default_image".
    return "default";
  }

  @Singleton
  static ImageCache provideImageCache(
      ActivityManager activityManager,
      @ImageCacheReportingPrefix String reportingPrefix,
      Clock clock,
      CacheTracker.Factory cacheTrackerFactory,
      WebRequestCounters counters,
      FbErrorReporter reporter,
      MemoryTrimmableRegistry memoryTrimmableRegistry,
      DiskCacheManager diskCacheManager,
      @ImageMainFileCache FileCache mainFileCache,
      ImageEncoder imageEncoder,
      CacheEventLogger cacheEventLogger) {

    // getMemoryClass is the per-app heap limit in megabytes from Android, so the cache params
    // scale with the device; the name pair here is "image" and prefix plus "_image".
    final MediaCacheParams cacheParams = ImageCache.createMediaCacheParams(
        "image",
        reportingPrefix + "_image",
        activityManager.getMemoryClass());

    return new ImageCache(
        clock,
        cacheTrackerFactory,
        counters,
        reporter,
        cacheParams,
        memoryTrimmableRegistry,
        diskCacheManager,
        mainFileCache,
        imageEncoder,
        cacheEventLogger);
  }

  @Singleton
  @ImageInternalCacheDirCache
  static FileCache provideImageInternalCacheDirFileCache(
      @IsLargeImageCacheEnabled Provider<Boolean> isLargeImageCacheEnabledProvider,
      @ImageInternalCacheDirCache DiskStorageSupplier diskStorageSupplier,
      CacheTracker.Factory cacheTrackerFactory,
      Clock clock,
      CacheEventLogger logger) {
    // Limits in bytes: the first is 2 MiB (2097152), then the helpers' values, by default 15 MiB
    // and 60 MiB.
    DiskStorageCache.Params params =
        new DiskStorageCache.Params(
            2097152L,
            getMainCacheSizeBytes(isLargeImageCacheEnabledProvider),
            getMaxCacheSizeBytes(isLargeImageCacheEnabledProvider));
    return new DiskStorageCache(
        diskStorageSupplier,
        cacheTrackerFactory,
        clock,
        "image",
        params,
        logger);
  }

  @Singleton
  @ProfileThumbnailImageFileCache
  static FileCache provideProfileThumbnailImageFileCache(
      @ImageInternalFilesDirCache DiskStorageSupplier diskStorageSupplier,
      CacheTracker.Factory cacheTrackerFactory,
      Clock clock,
      CacheEventLogger logger) {
    // Fixed limits of 128 KiB (131072), then 1 MiB (1048576) twice; this cache does not read the
    // large-cache flag.
    DiskStorageCache.Params params =
        new DiskStorageCache.Params(
            131072L,
            1048576L,
            1048576L);
    return new DiskStorageCache(
        diskStorageSupplier,
        cacheTrackerFactory,
        clock,
        "profile_thumbnail_image",
        params,
        logger);
  }

  @Singleton
  @ImageInternalCacheDirCache
  static DiskStorageSupplier provideImageInternalCacheDirStorageSupplier(
      Context context,
      Clock clock,
      CacheEventLogger cacheEventLogger) {
    // Differs from the files-dir supplier below only in the false boolean argument; both use the
    // name "image".
    return new DefaultDiskStorageSupplier(
        context,
        false,
        "image",
        clock,
        cacheEventLogger);
  }

  @Singleton
  @ImageInternalFilesDirCache
  static DiskStorageSupplier provideImageInternalFilesDirStorageSupplier(
      Context context,
      Clock clock,
      CacheEventLogger cacheEventLogger) {
    // Passes true where the cache-dir supplier passes false, with the same "image" name.
    return new DefaultDiskStorageSupplier(
        context,
        true,
        "image",
        clock,
        cacheEventLogger);
  }

  /**
   * Reads the provider on each call, so the flag is taken when the FileCache is built. A null
   * Boolean would throw on unboxing. Example: true gives 31457280 bytes (30 MiB), false gives
   * 15728640 (15 MiB).
   */
  @VisibleForTesting
  private static long getMainCacheSizeBytes(
      Provider<Boolean> isLargeImageCacheEnabledProvider) {
    if (isLargeImageCacheEnabledProvider.get()) {
      return 31457280L;
    }
    return 15728640L;
  }

  /**
   * Both branches return 62914560 bytes (60 MiB), so the result does not depend on the flag even
   * though get() is still called.
   */
  @VisibleForTesting
  private static long getMaxCacheSizeBytes(
      Provider<Boolean> isLargeImageCacheEnabledProvider) {
    if (isLargeImageCacheEnabledProvider.get()) {
      return 62914560L;
    }
    return 62914560L;
  }
}
