package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;

/**
 * Looks the decoded image cache up, on the caller's thread, without writing to it; the writing
 * is done further down the sequence.
 */
public class BitmapMemoryCacheGetProducer extends BitmapMemoryCacheProducer {

  public BitmapMemoryCacheGetProducer(
      MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void> memoryCache,
      Producer<CloseableReference<CloseableImage>> nextProducer) {
    super(memoryCache, nextProducer);
  }

  @Override
  protected boolean isEligibleForCache(CloseableReference<CloseableImage> srcValue) {
    return false;
  }

  @Override
  protected String getProducerName() {
    return "BitmapMemoryCacheGetProducer";
  }
}
