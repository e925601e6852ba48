package com.facebook.ui.images.cache;

import android.app.ActivityManager;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;
import com.facebook.ui.images.base.ImageCacheReportingPrefix;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageExternalFileCache;
import com.facebook.ui.media.cache.ImageInternalFileCache;
import com.facebook.ui.media.cache.ImageMainFileCache;
import com.facebook.ui.media.cache.MediaCache;
import com.facebook.ui.media.cache.MediaCacheParams;
import com.google.common.annotations.VisibleForTesting;

import javax.inject.Singleton;

@InjectorModule
public class ImageCacheModule extends AbstractLibraryModule {
  /** Disk limits for image storage, with and without the large image cache. */
  public static final long MAX_DISK_CACHE_BYTES = 15L * 1024 * 1024;
  public static final long MAX_DISK_CACHE_BYTES_LARGE = 30L * 1024 * 1024;

  @Override
  protected void configure() {
    getBinder();
    // The provider methods below, and the image cache in the MediaCache set that
    // MediaCacheModule requires.
    bind(ImageCache.class).toProvider(new ImageCacheMethodAutoProvider());
    bind(String.class).annotatedWith(ImageCacheReportingPrefix.class)
        .toProvider(new String_ImageCacheReportingPrefixMethodAutoProvider());
    bindMulti(MediaCache.class).add(ImageCache.class);
    bind(FileCache.class).annotatedWith(ImageInternalFileCache.class)
        .toProvider(new FileCache_ImageInternalCacheDirCacheMethodAutoProvider());
    bind(FileCache.class).annotatedWith(ImageExternalFileCache.class)
        .toProvider(new FileCache_ImageExternalCacheDirCacheMethodAutoProvider());
  }

  @ImageCacheReportingPrefix
  @ProviderMethod
  static String provideImageCacheReportingPrefix() {
    // Gives the context tag "default_image" in provideImageCache.
    return "default";
  }

  /**
   * The Singleton annotation does not hold on the direct path. provideImageCache itself creates a
   * new cache on every call, and only ImageCacheMethodAutoProvider.getInstance shares one.
   */
  @ProviderMethod
  @Singleton
  static ImageCache provideImageCache(
      ActivityManager activityManager,
      @ImageCacheReportingPrefix String contextTag,
      Clock clock,
      CacheTracker.Factory cacheTrackerFactory,
      WebRequestCounters webRequestCounters,
      FbErrorReporter errorReporter,
      MemoryTrimmableRegistry trimmableRegistry,
      @ImageMainFileCache FileCache<ImageCacheKey> diskCache,
      ImageEncoder objectEncoder,
      CacheEventLogger cacheErrorLogger) {
    // The memory class is in megabytes and sets the cache limits in createParams.
    MediaCacheParams params = ImageCache.createParams(
        "image", contextTag + "_image", activityManager.getMemoryClass());
    return new ImageCache(
        clock,
        cacheTrackerFactory,
        webRequestCounters,
        errorReporter,
        params,
        trimmableRegistry,
        diskCache,
        objectEncoder,
        cacheErrorLogger);
  }

  /**
   * Returns the singleton ImageCache. For tests only.
   */
  @VisibleForTesting
  public static ImageCache getInstanceForTest_ImageCache(FbInjector injector) {
    // Shares the one instance built by getInstance rather than calling provideImageCache, which
    // would build a new cache.
    return ImageCacheMethodAutoProvider.getInstance(injector);
  }
}
