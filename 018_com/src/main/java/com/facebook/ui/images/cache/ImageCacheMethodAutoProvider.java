/*
 * Builds one shared ImageCache for the process, guarded by double-checked locking on a volatile
 * field. Each dependency of the module's factory method is resolved from the injector first. get()
 * hands this provider to getInstance as the injector. getInstance enters the ScopeSet singleton
 * scope and then the SingletonScope thread stack before building, and leaves them in reverse
 * order. A call with a null injector before anything is built returns null and leaves the field
 * unset.
 */
package com.facebook.ui.images.cache;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

/**
 * Supplies the ImageCache that ImageCacheModule.provideImageCache builds, and resolves each of its
 * ten dependencies from the injector.
 */
public final class ImageCacheMethodAutoProvider extends AbstractProvider<ImageCache> {
  /**
   * The shared ImageCache, as the Singleton on provideImageCache asks.
   */
  @Override
  public final ImageCache get() {
    return getInstance(this);
  }

  private static com.facebook.ui.images.cache.ImageCache createImageCache(InjectorLike injector) {
    // Each dependency comes from its own provider's static getInstance and is cast to the
    // parameter type; the ImageEncoder is the only one looked up by class through
    // injector.getInstance, and the ActivityManager is taken from the application injector.
    return com.facebook.ui.images.cache.ImageCacheModule.provideImageCache(android.app.ActivityManager.class.cast(com.facebook.common.android.ActivityManagerMethodAutoProvider.getInstance(injector.getApplicationInjector())),java.lang.String.class.cast(com.facebook.ui.images.cache.String_ImageCacheReportingPrefixMethodAutoProvider.getInstance(injector)),com.facebook.common.time.Clock.class.cast(com.facebook.common.time.SystemClockMethodAutoProvider.getInstance(injector)),com.facebook.analytics.cache.CacheTracker.Factory.class.cast(com.facebook.analytics.cache.CacheTracker.Factory.getInstance(injector)),com.facebook.analytics.webrequest.WebRequestCounters.class.cast(com.facebook.analytics.webrequest.WebRequestCounters.getInstance(injector)),com.facebook.common.errorreporting.FbErrorReporter.class.cast(com.facebook.common.errorreporting.FbErrorReporterImpl.getInstance(injector)),com.facebook.common.memory.MemoryTrimmableRegistry.class.cast(com.facebook.common.memory.MemoryManager.getInstance(injector)),com.facebook.ui.media.cache.FileCache.class.cast(com.facebook.ui.images.cache.FileCache_ImageInternalCacheDirCacheMethodAutoProvider.getInstance(injector)),injector.getInstance(com.facebook.ui.images.cache.ImageEncoder.class),com.facebook.ui.media.cache.CacheEventLogger.class.cast(com.facebook.ui.media.cache.DefaultCacheEventLogger.getInstance(injector)));
  }

  /**
   * Volatile so that a thread reading a non-null value outside the lock sees a fully built cache.
   */
  private static volatile com.facebook.ui.images.cache.ImageCache instance = null;

  // Lazily creates the shared instance inside the singleton scope.
  public static com.facebook.ui.images.cache.ImageCache getInstance(@Nullable InjectorLike injector) {
    // Fast path: once set, the instance is returned without taking the class lock.
    if (instance == null) {
      synchronized (ImageCacheMethodAutoProvider.class) {
        // Checked again under the lock because another thread may have built the cache while this
        // one waited.
        if (instance == null) {
          // With a null injector nothing is built and the method returns whatever the field holds,
          // possibly null.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // The byte token returned here must be handed back to exitScope below.
            final byte enterScopeAwareScope = scopeSet.enterSingletonScope();
            try {
              final InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                // Dependencies resolve against the application injector, not the one passed in.
                instance = createImageCache(injector.getApplicationInjector());

              } finally {
                // Scopes close in reverse order of entry; if construction throws, both still close
                // and the field stays null, so a later call tries again.
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(enterScopeAwareScope);
            }
          }
        }
      }
    }
    return instance;
  }
}
