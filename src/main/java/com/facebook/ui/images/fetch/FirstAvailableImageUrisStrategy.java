/*
 * Fetches an image that any of several uris will do for, trying them in list order. fetch first
 * checks each uri's memory-cache entry through the callback and returns an already finished future
 * for the first hit. If none is cached, fetchFrom fetches one uri at a time through the callback
 * and moves on to the next uri only when the previous fetch fails. getCachedImage does the same
 * memory scan without fetching. withUri rebuilds the params for each uri, so each lookup and fetch
 * is made for that uri.
 */
package com.facebook.ui.images.fetch;

import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.cache.CachedImage;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * For an image that any of a list of uris will do for: takes the first one cached, else fetches
 * them in order until one comes.
 */
@Singleton
public class FirstAvailableImageUrisStrategy implements FetchStrategy {
  /**
   * Created on the first getInstance call, under the class lock; the injector is not needed
   * because the strategy has no dependencies.
   */
  private static FirstAvailableImageUrisStrategy instance;

  public static synchronized FirstAvailableImageUrisStrategy getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new FirstAvailableImageUrisStrategy();
    }
    return instance;
  }

  @Inject
  public FirstAvailableImageUrisStrategy() {
  }

  @Override
  public ListenableFuture<FetchedImage> fetch(UrlImageFetchParams params, StrategyCallback callback) {
    // The FirstAvailableImageUris constructor rejects a null or empty list, so fetchFrom's
    // uris.get(0) always has an element.
    List<Uri> uris = params.fetchImageParams.getFirstAvailableUris().getUris();
    for (Uri uri : uris) {
      FetchImageParams fetchImageParams = withUri(params.fetchImageParams, uri);
      // Example: with uris [a, b, c] and only b in memory, this returns b's image with source
      // MEMORY_CACHE and nothing is fetched.
      CachedImage image = callback.getFromMemoryCache(
          fetchImageParams.getImageCacheKey(), params.getAnalyticsTag());
      if (image != null) {
        return Futures.immediateFuture(FetchedImage.newBuilder(fetchImageParams.getImageCacheKey())
            .setImage(image)
            .setSource(FetchedImage.Source.MEMORY_CACHE)
            .build());
      }
    }
    return fetchFrom(params, uris, 0, callback);
  }

  private ListenableFuture<FetchedImage> fetchFrom(
      final UrlImageFetchParams params,
      final List<Uri> uris,
      final int index,
      final StrategyCallback callback) {
    // Keeps the caller's analytics tag context and swaps in the uri at this index.
    ListenableFuture<FetchedImage> future = callback.fetchWithImageFetcher(new UrlImageFetchParams(
        withUri(params.fetchImageParams, uris.get(index)), params.analyticsTagContext));
    // The last uri ends the chain, and its future is returned as is. With three uris that all
    // fail, the caller sees the failure from the third uri.
    if (index + 1 >= uris.size()) {
      return future;
    }
    // A failed uri hands on to the next one.
    return Futures.catchingAsync(future, Exception.class, new AsyncFunction<Exception, FetchedImage>() {
      @Override
      public ListenableFuture<FetchedImage> apply(Exception e) {
        // The next uri is fetched only after the previous one fails, so at most one fetch per call
        // is running. directExecutor runs this on the thread that completes the failed future.
        return fetchFrom(params, uris, index + 1, callback);
      }
    }, MoreExecutors.directExecutor());
  }

  /**
   * Ignores widthDip and heightDip: the first uri in list order that is in the memory cache is
   * returned, whatever its size.
   */
  @Nullable
  @Override
  public CachedImage getCachedImage(
      UrlImageFetchParams params, int widthDip, int heightDip, StrategyCallback callback) {
    for (Uri uri : params.fetchImageParams.getFirstAvailableUris().getUris()) {
      CachedImage image = callback.getFromMemoryCache(
          withUri(params.fetchImageParams, uri).getImageCacheKey(), params.getAnalyticsTag());
      if (image != null) {
        return image;
      }
    }
    return null;
  }

  /**
   * Keeps the multi-size uris and other settings of params and replaces only the uri.
   */
  private static FetchImageParams withUri(FetchImageParams params, Uri uri) {
    return FetchImageParams.newBuilder(uri, params.getMultiSizeImageUris(), params).build();
  }
}
