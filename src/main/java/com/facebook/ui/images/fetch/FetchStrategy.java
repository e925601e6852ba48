package com.facebook.ui.images.fetch;

import com.facebook.ui.images.cache.CachedImage;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * How {@link UrlImageFetcher} fetches an image that comes under several uris (several sizes, or
 * a list to take the first of): which uri to fetch, and which cached one will do.
 */
interface FetchStrategy {
  ListenableFuture<FetchedImage> fetch(UrlImageFetchParams params, StrategyCallback callback);

  /** A cached image that will do for the size asked for; null when none is cached. */
  @Nullable
  CachedImage getCachedImage(
      UrlImageFetchParams params, int widthDip, int heightDip, StrategyCallback callback);
}
