/*
 * Supplies each encoded-buffer request's cache key as its multiplexing key, so requests with equal
 * cache keys get the same key. getCacheKey is the single place where the key is read.
 */
package com.facebook.imagepipeline.producers;

import com.facebook.cache.CacheKey;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.PooledByteBuffer;

public class EncodedCacheKeyMultiplexProducer extends MultiplexProducer<CacheKey,
    CloseableReference<PooledByteBuffer>> {

  public EncodedCacheKeyMultiplexProducer(Producer inputProducer) {
    super(inputProducer);
  }

  @Override
  protected CacheKey getKey(ProducerContext producerContext) {
    return getCacheKey(producerContext);
  }

  protected CacheKey getCacheKey(ProducerContext producerContext) {
    return producerContext.getRequest().getCacheKey();
  }
}
