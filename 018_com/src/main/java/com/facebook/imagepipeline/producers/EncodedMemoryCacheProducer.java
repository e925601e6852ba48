/*
 * Adapts the memory cache producer to encoded byte buffers: each request is keyed by its cache key
 * and the producer reports the name EncodedMemoryCacheProducer.
 */
package com.facebook.imagepipeline.producers;

import com.facebook.cache.CacheKey;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.request.StreamedRequest;

/**
 * Encoded memory cache producer.
 */
public class EncodedMemoryCacheProducer extends MemoryCacheProducer<CacheKey,
    PooledByteBuffer> {
  public EncodedMemoryCacheProducer(
      MemoryCache<CacheKey, PooledByteBuffer, Void> memoryCache,
      Producer<CloseableReference<PooledByteBuffer>> nextProducer) {
    super(memoryCache, nextProducer);
  }

  @Override
  protected CacheKey getKey(StreamedRequest request) {
    return getCacheKey(request);
  }

  @Override
  protected boolean isEligibleForCache(CloseableReference<PooledByteBuffer> srcValue) {
    // Every value is reported as not eligible for caching.
    return false;
  }

  protected CacheKey getCacheKey(StreamedRequest request) {
    return request.getCacheKey();
  }

  @Override
  protected boolean isCacheEnabled() {
    // The cache is always reported as enabled, even though no value is ever eligible.
    return true;
  }

  @Override
  protected String getProducerName() {
    return "EncodedMemoryCacheProducer";
  }

  @Override
  protected boolean matchesKey(CloseableReference<PooledByteBuffer> outValue, CacheKey key) {
    // Every value is reported as not matching any key.
    return false;
  }
}
