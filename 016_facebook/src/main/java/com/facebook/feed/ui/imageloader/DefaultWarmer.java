/*
 * Warms images that are already cached. preprocess looks up the cache key from the fetch
 * parameters and, on a hit, reads one pixel of the bitmap; on a miss it does nothing and fetches
 * nothing. getInstance creates the shared instance lazily inside the injector's singleton scope,
 * and getLazy offers deferred access to it.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheMethodAutoProvider;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultWarmer implements ImagePreprocessor {

  private final ImageCache mImageCache;
  private static DefaultWarmer sInstance;

  public static DefaultWarmer getInstance(@Nullable InjectorLike injector) {
    synchronized (DefaultWarmer.class) {
      // If the first calls pass a null injector, no instance is built and null is returned.
      if (sInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte wasScoped = scopeSet.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            sInstance = createInstance(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(wasScoped);
        }
      }
    }
    return sInstance;
  }

  @Inject
  public DefaultWarmer(
    ImageCache imageCache
  ) {
    super();
    this.mImageCache = imageCache;
  }

  @Override
  public ListenableFuture<?> preprocess(
    FetchImageParams fetchImageParams,
    AnalyticsTagContext analyticsTagContext
  ) {
    CachedImage cachedImage = mImageCache.get(fetchImageParams.getCacheKey());
    if (cachedImage != null) {
      // Touch a pixel so the cached bitmap is ready before it is drawn.
      cachedImage.getBitmap().getPixel(0, 0);
    }
    // The work is done synchronously before returning, so no future exists; callers get null on
    // both a hit and a miss.
    return null;
  }

  public static Lazy<DefaultWarmer> getLazy(InjectorLike injector) {
    return new Provider_DefaultWarmer__com_facebook_feed_ui_imageloader_DefaultWarmer__INJECTED_BY_TemplateInjector(injector, true);
  }

  /**
   * Resolves the image cache through its auto provider, using the scope-aware injector handed in
   * by getInstance.
   */
  private static DefaultWarmer createInstance(InjectorLike injector) {
    return new DefaultWarmer(ImageCacheMethodAutoProvider.getInstance(injector));
  }

}
