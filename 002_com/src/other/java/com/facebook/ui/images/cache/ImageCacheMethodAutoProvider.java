/*
 * Builds ImageCache objects for the injector by calling ImageCacheModule.provideImageCache, with
 * each dependency fetched from its own provider. get() builds a fresh cache on every call, while
 * getSingleton builds one cache on first use and returns that same object afterwards. The shared
 * cache lives in a volatile static field that is filled under a class lock, and it is built inside
 * the singleton scope from the application injector.
 */
package com.facebook.ui.images.cache;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.android.ActivityManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.imagepipeline.module.FileCache_MainImageFileCacheMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.media.cache.DefaultCacheErrorLogger;

import javax.annotation.Nullable;

public final class ImageCacheMethodAutoProvider extends AbstractProvider<ImageCache> {
  /**
   * Volatile so a thread that skips the lock in getSingleton still sees a fully constructed cache.
   */
  private static volatile ImageCache instance = null;
  @Override
  public ImageCache get() {
    // No caching: every call constructs a new ImageCache through the module method.
    return createImageCache();
  }

  private ImageCache createImageCache() {
    // The activity manager comes from the application injector while the other dependencies come
    // from this provider; the reporting prefix is resolved statically.
    return ImageCacheModule.provideImageCache(ActivityManagerMethodAutoProvider.getInstance(getApplicationInjector()), String_ImageCacheReportingPrefixMethodAutoProvider.getReportingPrefix(), SystemClockMethodAutoProvider.getInstance(this), (com.facebook.analytics.cache.CacheTracker.Factory)CacheTracker.Factory.getInstance(this), (WebRequestCounters) WebRequestCounters.getInstance(this), (FbErrorReporter) FbErrorReporterImpl.getInstance(this), (MemoryTrimmableRegistry) MemoryManager.getInstance(this), (FileCache) FileCache_MainImageFileCacheMethodAutoProvider.a(this), (ImageEncoder) ImageEncoder.getInstance(this), (CacheErrorLogger) DefaultCacheErrorLogger.getInstance(this));
  }

  private static ImageCache createImageCacheFrom(InjectorLike injector) {
    return ImageCacheModule.provideImageCache(ActivityManagerMethodAutoProvider.getInstance(injector.getApplicationInjector()), String_ImageCacheReportingPrefixMethodAutoProvider.getReportingPrefix(), SystemClockMethodAutoProvider.getInstance(injector), (com.facebook.analytics.cache.CacheTracker.Factory)CacheTracker.Factory.getInstance(injector), (WebRequestCounters) WebRequestCounters.getInstance(injector), (FbErrorReporter) FbErrorReporterImpl.getInstance(injector), (MemoryTrimmableRegistry) MemoryManager.getInstance(injector), (FileCache) FileCache_MainImageFileCacheMethodAutoProvider.a(injector), (ImageEncoder) ImageEncoder.getInstance(injector), (CacheErrorLogger) DefaultCacheErrorLogger.getInstance(injector));
  }


  public static ImageCache getSingleton(@Nullable InjectorLike injector) {
    // Double-checked locking: the unlocked read is the fast path once the cache exists, and the
    // second check inside the lock stops two threads from both building it.
    if (instance == null) {
      synchronized(ImageCacheMethodAutoProvider.class) {
        // With a null injector and no cache yet, nothing is built and null is returned.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The current scope byte is saved so the outer finally can restore it even if
          // construction throws.
          byte previousScopes = scopeSet.getScope();
          try {
            InjectorThreadStack injectorThreadStack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // Built from the application injector so dependencies resolve at application level
              // rather than from the caller's injector.
              instance = createImageCacheFrom(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            // Runs after the singleton scope has exited, undoing the scopes in reverse order of
            // entry.
            scopeSet.exitScope(previousScopes);
          }
        }
      }
    }
    return instance;
  }

}
