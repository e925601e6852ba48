package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * Looks the request up in a memory cache before asking the producer below. A hit that
 * {@link #matchesKey matches} the key is the last result; any other hit is passed on as an
 * intermediate result while the producer below runs. Last results that are
 * {@link #isEligibleForCache eligible} are cached on the way up.
 */
public abstract class MemoryCacheProducer<K, V> implements Producer<CloseableReference<V>> {
  private final MemoryCache<K, V, Void> memoryCache;
  private final Producer<CloseableReference<V>> nextProducer;

  protected MemoryCacheProducer(
      MemoryCache<K, V, Void> memoryCache,
      Producer<CloseableReference<V>> nextProducer) {
    this.memoryCache = memoryCache;
    this.nextProducer = nextProducer;
  }

  @Override
  public void produceResults(
      final Consumer<CloseableReference<V>> consumer,
      final ProducerContext context) {
    final ProducerListener listener = context.getListener();
    final String producerName = getProducerName();
    listener.onStart(producerName);
    final K key = getKey(context.getRequest());

    CloseableReference<V> cachedReference =
        isCacheEnabled() ? memoryCache.get(key, null) : null;
    if (cachedReference != null) {
      boolean isFinal = matchesKey(cachedReference, key);
      listener.onSuccess(producerName, buildExtras(listener, true));
      consumer.onNewResult(cachedReference, isFinal);
      cachedReference.close();
      if (isFinal) {
        return;
      }
    } else {
      listener.onSuccess(producerName, buildExtras(listener, false));
    }

    nextProducer.produceResults(
        new BaseConsumer<CloseableReference<V>>() {
          @Override
          protected void onNewResultImpl(CloseableReference<V> newResult, boolean isLast) {
            if (isLast && newResult != null && isCacheEnabled() && isEligibleForCache(newResult)) {
              CloseableReference<V> cached = memoryCache.cache(key, newResult);
              if (cached != null) {
                // Pass on the cached reference, so later hits share the same value.
                consumer.onNewResult(cached, true);
                cached.close();
                return;
              }
            }
            consumer.onNewResult(newResult, isLast);
          }

          @Override
          protected void onFailureImpl(Throwable t) {
            consumer.onFailure(t);
          }

          @Override
          protected void onCancellationImpl() {
            consumer.onCancellation();
          }
        },
        context);
  }

  @Nullable
  private static ImmutableMap<String, String> buildExtras(
      ProducerListener listener, boolean valueFound) {
    return listener.requiresExtraMap()
        ? ImmutableMap.of("cached_value_found", String.valueOf(valueFound))
        : null;
  }

  protected abstract K getKey(StreamedRequest request);

  /** Whether a last result may be put into the cache. */
  protected abstract boolean isEligibleForCache(CloseableReference<V> srcValue);

  protected abstract boolean isCacheEnabled();

  protected abstract String getProducerName();

  /** Whether a cached value is all the request wants (else the producer below runs too). */
  protected abstract boolean matchesKey(CloseableReference<V> outValue, K key);
}
