package com.facebook.ui.images.fetch;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * What a {@link FetchStrategy} fetches and looks up with: the memory cache and the image fetcher
 * of the {@link UrlImageFetcher} running it.
 */
interface StrategyCallback {
  @Nullable
  CachedImage getFromMemoryCache(ImageCacheKey imageCacheKey, AnalyticsTag analyticsTag);

  ListenableFuture<FetchedImage> fetchWithImageFetcher(UrlImageFetchParams params);
}
