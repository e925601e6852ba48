package com.facebook.ui.images.fetch;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.cache.ImageCacheMethodAutoProvider;
import com.google.common.base.Function;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@Deprecated
@Singleton
@ThreadSafe
public class UrlImageFetcher {

  final Resources resources;

  final FeatureAwareImageAccessLogger accessLogger;

  private final ImageFetcher imageFetcher;
  private final ImageCache imageCache;
  private final MultiSizeImageUrisStrategy multiSizeStrategy;
  private final FirstAvailableImageUrisStrategy firstAvailableStrategy;

  private final StrategyCallback strategyCallback = new StrategyCallback() {
    @Override
    public CachedImage getFromMemoryCache(ImageCacheKey imageCacheKey, AnalyticsTag analyticsTag) {
      return UrlImageFetcher.this.getFromMemoryCache(imageCacheKey, analyticsTag);
    }

    @Override
    public ListenableFuture<FetchedImage> fetchWithImageFetcher(UrlImageFetchParams params) {
      return UrlImageFetcher.this.fetchWithImageFetcher(params);
    }
  };

  private static UrlImageFetcher instance = null;

  private static UrlImageFetcher createInstance(InjectorLike injector) {
    return new UrlImageFetcher(
        ImageFetcher.getInstance(injector),
        ImageCacheMethodAutoProvider.getInstance(injector),
        FeatureAwareImageAccessLogger.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        MultiSizeImageUrisStrategy.getInstance(injector),
        FirstAvailableImageUrisStrategy.getInstance(injector)
    );
  }

  public static UrlImageFetcher getInstance(@Nullable InjectorLike injector) {
    synchronized (UrlImageFetcher.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  @Inject
  public UrlImageFetcher(
      ImageFetcher imageFetcher,
      ImageCache imageCache,
      FeatureAwareImageAccessLogger accessLogger,
      Resources resources,
      MultiSizeImageUrisStrategy multiSizeStrategy,
      FirstAvailableImageUrisStrategy firstAvailableStrategy) {
    this.imageFetcher = imageFetcher;
    this.imageCache = imageCache;
    this.accessLogger = accessLogger;
    this.resources = resources;
    this.multiSizeStrategy = multiSizeStrategy;
    this.firstAvailableStrategy = firstAvailableStrategy;
  }

  /**
   * Gets a {@link Drawable} from the memory cache.
   * @param imageFetchParams parameters (url, analytics tag) that control the fetch
   * @param widthDip the requested width
   * @param heightDip the requested height
   * @return the {@link Drawable}, or null if it is not cached
   */
  public Drawable getDrawable(UrlImageFetchParams imageFetchParams, int widthDip, int heightDip) {
    CachedImage image = fetchCachedImage(imageFetchParams, widthDip, heightDip);
    return image != null ? image.getDrawable(resources) : null;
  }

  /**
   * Fetches a {@link Drawable} from the url specified by imageFetchParams.
   * @param imageFetchParams parameters (url, analytics tag) that control the fetch
   * @return the {@link Drawable}
   */
  public ListenableFuture<Drawable> fetchDrawable(final UrlImageFetchParams imageFetchParams) {
    ListenableFuture<FetchedImage> fetchedImageFuture = fetchImage(imageFetchParams);
    return Futures.transform(fetchedImageFuture, new Function<FetchedImage, Drawable>() {
      @Override
      public Drawable apply(@Nullable FetchedImage fetchedImage) {
        return fetchedImage.getDrawable(resources);
      }
    }, MoreExecutors.directExecutor());
  }

  /**
   * Fetches a {@link FetchedImage} from the url specified by imageFetchParams.
   * @param imageFetchParams parameters (url, analytics tag) that control the fetch
   * @return {@link ListenableFuture} which result is a {@link FetchedImage}
   */
  public ListenableFuture<FetchedImage> fetchImage(final UrlImageFetchParams imageFetchParams) {
    ListenableFuture<FetchedImage> future;
    FetchStrategy strategy = selectStrategy(imageFetchParams);
    if (strategy != null) {
      future = strategy.fetch(imageFetchParams, strategyCallback);
    } else {
      future = fetchWithImageFetcher(imageFetchParams);
    }
    Futures.addCallback(future, new FutureCallback<FetchedImage>() {
      @Override
      public void onSuccess(FetchedImage fetchedImage) {
        accessLogger.logAccess(imageFetchParams.getAnalyticsTag(), fetchedImage);
      }

      @Override
      public void onFailure(Throwable throwable) {
      }
    }, MoreExecutors.directExecutor());
    return future;
  }

  /**
   * Fetches a {@link CachedImage} of a given dimension from the url specified by imageFetchParams
   * only if it previously was fetched or is currently in the memory cache.
   */
  private CachedImage fetchCachedImage(
      UrlImageFetchParams imageFetchParams,
      int widthDip,
      int heightDip) {
    CachedImage image;
    FetchStrategy strategy = selectStrategy(imageFetchParams);
    if (strategy != null) {
      image = strategy.getCachedImage(imageFetchParams, widthDip, heightDip, strategyCallback);
    } else {
      image = getFromMemoryCache(
          imageFetchParams.fetchImageParams.getImageCacheKey(),
          imageFetchParams.getAnalyticsTag());
    }
    return image;
  }

  /**
   * Determines the correct {@link FetchStrategy} to use with imageFetchParams.
   */
  private FetchStrategy selectStrategy(UrlImageFetchParams imageFetchParams) {
    FetchStrategy strategy = null;
    if (imageFetchParams.fetchImageParams.getMultiSizeImageUris() != null) {
      strategy = multiSizeStrategy;
    } else if (imageFetchParams.fetchImageParams.getFirstAvailableUris() != null) {
      strategy = firstAvailableStrategy;
    }
    return strategy;
  }

  /**
   * Retrieves the image from memory cache and logs an access if it exists.
   * Returns null if the cache doesn't have it.
   */
  final CachedImage getFromMemoryCache(ImageCacheKey imageCacheKey, AnalyticsTag analyticsTag) {
    CachedImage cachedImage = imageCache.get(imageCacheKey);
    if (cachedImage != null) {
      FetchedImage fetchedImage = FetchedImage.newBuilder(imageCacheKey)
          .setImage(cachedImage)
          .setSource(FetchedImage.Source.MEMORY_CACHE)
          .build();

      accessLogger.logAccess(analyticsTag, fetchedImage);
    }

    return cachedImage;
  }

  /**
   * Fetches image from ImageFetcher
   */
  final ListenableFuture<FetchedImage> fetchWithImageFetcher(UrlImageFetchParams imageFetchParams) {
    return imageFetcher.fetchImage(imageFetchParams);
  }
}
