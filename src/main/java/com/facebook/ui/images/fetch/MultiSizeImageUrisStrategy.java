/*
 * Fetches one size of an image that comes in several sizes. fetch takes the larger side of the
 * options, 0 when there are none. It lets the chooser pick the smallest uri at least that large,
 * or the largest uri if none is, and fetches that uri through the callback. getCachedImage walks
 * the size map in its iteration order, skips sizes below the larger of the two dip values, and
 * returns the first one in the memory cache.
 */
package com.facebook.ui.images.fetch;

import android.net.Uri;

import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * For an image that comes in several sizes: fetches the smallest size at least as large as the
 * one asked for (the largest when none is), and takes any cached size at least as large.
 */
@Singleton
public class MultiSizeImageUrisStrategy implements FetchStrategy {
  /**
   * Created on the first getInstance call, together with the chooser's shared instance.
   */
  private static MultiSizeImageUrisStrategy instance;

  public static synchronized MultiSizeImageUrisStrategy getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new MultiSizeImageUrisStrategy(MultiSizeImageUrisChooser.getInstance(injector));
    }
    return instance;
  }

  private final MultiSizeImageUrisChooser chooser;

  @Inject
  public MultiSizeImageUrisStrategy(MultiSizeImageUrisChooser chooser) {
    this.chooser = chooser;
  }

  @Override
  public ListenableFuture<FetchedImage> fetch(UrlImageFetchParams params, StrategyCallback callback) {
    FetchImageParams fetchImageParams = params.fetchImageParams;
    ImageCacheKey.Options options = fetchImageParams.getOptions();
    // Example: options of 300x200 give 300. With no options the size is 0, so the chooser takes
    // the first entry whose key is at least 0.
    int size = options == null ? 0 : Math.max(options.width, options.height);
    Uri uri = chooser.chooseUri(fetchImageParams.getMultiSizeImageUris(), size);
    return callback.fetchWithImageFetcher(
        new UrlImageFetchParams(withUri(fetchImageParams, uri), params.analyticsTagContext));
  }

  @Nullable
  @Override
  public CachedImage getCachedImage(
      UrlImageFetchParams params, int widthDip, int heightDip, StrategyCallback callback) {
    FetchImageParams fetchImageParams = params.fetchImageParams;
    // Example: for 120x80 the size is 120. With entries 50, 150 and 400, entry 50 is skipped, then
    // 150 and then 400 are looked up, and the first one cached is returned.
    int size = Math.max(widthDip, heightDip);
    for (Map.Entry<Integer, Uri> entry
        : fetchImageParams.getMultiSizeImageUris().getSizeToUri().entrySet()) {
      if (entry.getKey() < size) {
        continue;
      }
      CachedImage image = callback.getFromMemoryCache(
          withUri(fetchImageParams, entry.getValue()).getImageCacheKey(),
          params.getAnalyticsTag());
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
