package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;

/**
 * Shares one decoding run among requests for the same decoded image (same bitmap cache key).
 */
public class BitmapMemoryCacheKeyMultiplexProducer
    extends MultiplexProducer<BitmapMemoryCacheKey, CloseableReference<CloseableImage>> {

  public BitmapMemoryCacheKeyMultiplexProducer(
      Producer<CloseableReference<CloseableImage>> inputProducer) {
    super(inputProducer);
  }

  @Override
  protected BitmapMemoryCacheKey getKey(ProducerContext producerContext) {
    return producerContext.getRequest().getMemoryCacheKey();
  }
}
