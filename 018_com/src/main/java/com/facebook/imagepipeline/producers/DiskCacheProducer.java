/*
 * Looks up an encoded image in a buffered disk cache. On a miss or a failed lookup it falls back
 * to the input producer through DiskCacheConsumer, which stores final non-null buffers under the
 * same cache key. The lookup is asynchronous: produceResults starts it, attaches the callback on a
 * direct executor so that it runs on the thread completing the future, and ties context
 * cancellation to cancelling the future. A cancelled lookup ends in consumer cancellation rather
 * than a fallback.
 */
package com.facebook.imagepipeline.producers;

import com.facebook.cache.CacheKey;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;

/**
 * Encoded disk cache producer.
 *
 * This producer reads from the disk cache. On a miss, the results of the input producer are
 * passed through a {@link DiskCacheConsumer}, which writes final results to the disk cache.
 */
public class DiskCacheProducer implements Producer<CloseableReference<PooledByteBuffer>> {

  /**
   * DiskCacheConsumer writes into this same cache.
   */
  final BufferedDiskCache diskCache;
  final Producer<CloseableReference<PooledByteBuffer>> inputProducer;

  public DiskCacheProducer(
      BufferedDiskCache diskCache,
      Producer<CloseableReference<PooledByteBuffer>> inputProducer) {
    this.diskCache = diskCache;
    this.inputProducer = inputProducer;
  }

  /**
   * Produces results to consumer.
   *
   * First, check if we have the result in the disk cache and if so, return it to consumer.
   * If not, pass a consumer that writes final results to the cache on to the next producer.
   */
  @Override
  public void produceResults(
      final Consumer<CloseableReference<PooledByteBuffer>> consumer,
      final ProducerContext context) {
    final ProducerListener listener = context.getListener();
    // onStart is reported before the lookup. Every callback path except cancellation closes it
    // with onSuccess or onFailure.
    listener.onStart("DiskCacheProducer");
    final CacheKey cacheKey = context.getRequest().getCacheKey();
    final ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>>
        diskLookupResultFuture = diskCache.get(cacheKey);

    FutureCallback<ResultWithExtra<CloseableReference<PooledByteBuffer>>>
        diskCacheLookupCallback =
        new FutureCallback<ResultWithExtra<CloseableReference<PooledByteBuffer>>>() {

      @Override
      public void onSuccess(@Nullable ResultWithExtra<CloseableReference<PooledByteBuffer>> result) {
        // The lookup must yield a non-null wrapper, or this throws; a null value inside the
        // wrapper means a miss.
        Preconditions.checkNotNull(result);
        CloseableReference<PooledByteBuffer> pooledByteBufferRef = result.value;
        if (pooledByteBufferRef != null) {
          listener.onSuccess(
              "DiskCacheProducer",
              buildExtras(listener, true, result.extra));
          // A hit is delivered as the only and last result, and this callback then closes its own
          // reference, so the consumer must clone it to keep it.
          consumer.onNewResult(pooledByteBufferRef, true);
          pooledByteBufferRef.close();
        } else {
          // A miss still counts as listener success, with cached_value_found set to "false".
          listener.onSuccess(
              "DiskCacheProducer",
              buildExtras(listener, false, result.extra));
          inputProducer.produceResults(
              new DiskCacheConsumer(
                  consumer,
                  cacheKey),
              context);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        // Cancellation of the future, including the cancellation made by bindCancellation, ends
        // the request with no fallback fetch.
        if (t instanceof CancellationException) {
          listener.onIntermediateChanged("DiskCacheProducer", null);
          consumer.onCancellation();
        } else {
          // Any other lookup error is reported without extras and then handled like a miss.
          listener.onFailure("DiskCacheProducer", t, null);
          inputProducer.produceResults(
              new DiskCacheConsumer(
                  consumer,
                  cacheKey),
              context);
        }
      }
    };

    // With a direct executor, an already completed future runs the callback inside this call,
    // before bindCancellation is registered.
    Futures.addCallback(
        diskLookupResultFuture,
        diskCacheLookupCallback,
        MoreExecutors.directExecutor());

    bindCancellation(diskLookupResultFuture, context);
  }

  @VisibleForTesting
  ImmutableMap<String, String> buildExtras(
      ProducerListener listener,
      boolean valueFound,
      ImmutableMap<String, String> extrasFromFuture) {
    if (!listener.requiresExtraMap()) {
      // Don't generate the extras map if not needed.
      return null;
    }
    // For example, future extras {"k":"v"} and a hit give {"k":"v","cached_value_found":"true"}.
    // The future's extras must not already hold that key, because ImmutableMap.Builder rejects
    // duplicate keys at build().
    return extrasFromFuture == null ?
        ImmutableMap.of("cached_value_found", String.valueOf(valueFound)) :
        ImmutableMap.<String, String>builder()
            .putAll(extrasFromFuture)
            .put("cached_value_found", String.valueOf(valueFound))
            .build();
  }

  private void bindCancellation(
      final ListenableFuture<?> future,
      ProducerContext producerContext) {
    producerContext.addCallbacks(
        new BaseProducerContextCallbacks() {
          @Override
          public void onCancellationRequested() {
            // Passing true allows the thread running the lookup to be interrupted.
            future.cancel(true);
          }
        });
  }

  /**
   * DiskCacheConsumer writes final non-null results to the disk cache and passes every
   * result, failure and cancellation on to the wrapped consumer.
   */
  class DiskCacheConsumer extends BaseConsumer<CloseableReference<PooledByteBuffer>> {
    private final CacheKey cacheKey;
    private final Consumer<CloseableReference<PooledByteBuffer>> consumer;

    DiskCacheConsumer(
        Consumer<CloseableReference<PooledByteBuffer>> consumer, CacheKey cacheKey) {
      this.consumer = consumer;
      this.cacheKey = cacheKey;
    }

    @Override
    public void onNewResultImpl(
        CloseableReference<PooledByteBuffer> newResult,
        boolean isLast) {
      // Only final, non-null buffers are cached, and the put comes before forwarding; intermediate
      // and null results pass through unchanged.
      if (newResult != null && isLast) {
        diskCache.put(cacheKey, newResult);
      }
      consumer.onNewResult(newResult, isLast);
    }

    @Override
    public void onFailureImpl(Throwable t) {
      // Failures and cancellations are forwarded without writing anything to the cache.
      consumer.onFailure(t);
    }

    @Override
    public void onCancellationImpl() {
      consumer.onCancellation();
    }
  }
}
