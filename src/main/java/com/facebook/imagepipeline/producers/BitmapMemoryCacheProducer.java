/*
 * Fills in the hooks of MemoryCacheProducer for decoded images. The request's memory cache key
 * picks the entry, and the image's full-quality flag decides both whether a hit ends the request
 * and whether a last result is stored. The cache is never switched off here.
 */
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.request.StreamedRequest;

/**
 * The decoded image cache: full-quality images found there end the request; decoded full-quality
 * images are put there.
 */
public class BitmapMemoryCacheProducer extends MemoryCacheProducer<BitmapMemoryCacheKey, CloseableImage> {

  public BitmapMemoryCacheProducer(
      MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void> memoryCache,
      Producer<CloseableReference<CloseableImage>> nextProducer) {
    super(memoryCache, nextProducer);
  }

  @Override
  protected BitmapMemoryCacheKey getKey(StreamedRequest request) {
    return request.getMemoryCacheKey();
  }

  @Override
  protected boolean isEligibleForCache(CloseableReference<CloseableImage> srcValue) {
    // This is the same test as matchesKey below, so an image that would not end a request on a hit
    // is not stored either.
    return srcValue.get().isFullQuality();
  }

  @Override
  protected boolean isCacheEnabled() {
    return true;
  }

  @Override
  protected String getProducerName() {
    return "BitmapMemoryCacheProducer";
  }

  @Override
  protected boolean matchesKey(CloseableReference<CloseableImage> outValue, BitmapMemoryCacheKey key) {
    // The key itself is not compared, because the lookup by key already chose the entry; only
    // quality decides whether the hit becomes the last result.
    return outValue.get().isFullQuality();
  }
}
