package com.facebook.imagepipeline.producers;

import com.facebook.common.futures.FutureUtils;
import com.facebook.common.futures.StartableFutureTask;
import com.facebook.common.io.FbCloseables;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * {@link Producer} that reads a local resource into a pooled byte buffer and passes
 * a reference to it to the {@link Consumer}
 */
public abstract class LocalFetchProducer implements Producer<CloseableReference<PooledByteBuffer>> {
  private final Executor executor;
  final PooledByteBufferFactory pooledByteBufferFactory;

  protected LocalFetchProducer(
      Executor executor,
      PooledByteBufferFactory pooledByteBufferFactory) {
    this.executor = executor;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
  }

  @Override
  public void produceResults(
      final Consumer<CloseableReference<PooledByteBuffer>> consumer,
      final ProducerContext context) {
    final ProducerListener listener = context.getListener();
    // Start is reported on the calling thread, before the read is queued.
    listener.onStart(getProducerName());
    final StreamedRequest request = context.getRequest();
    final StartableFutureTask pooledByteBufferFuture = StartableFutureTask
        .create(new Callable<PooledByteBuffer>() {
          @Override
          public PooledByteBuffer call() {
            InputStream is = null;
            try {
              is = openStream(request);
              // A negative length means unknown, and the buffer is filled by reading to the end of
              // the stream. Otherwise the stream and the length are both passed to the factory.
              int length = getLength(request);
              PooledByteBuffer pooledByteBuffer = length < 0 ?
                  pooledByteBufferFactory.newByteBuffer(is) :
                  pooledByteBufferFactory.newByteBuffer(is, length);
              return pooledByteBuffer;
            } finally {
              // Runs whether the read succeeds or throws. is is still null when openStream itself
              // throws.
              FbCloseables.closeQuietly(is);
            }
          }
        });

    // Push the result to the consumer on the thread that completes the task.
    FutureUtils.addCallback(
        (ListenableFuture) pooledByteBufferFuture,
        new FutureCallback<PooledByteBuffer>() {
          @Override
          public void onSuccess(@Nullable PooledByteBuffer result) {
            // Success is reported before the consumer receives the result.
            listener.onSuccess(getProducerName(), null);
            CloseableReference<PooledByteBuffer> bitmapRef = CloseableReference.of(result);
            // The reference is closed as soon as onNewResult returns. A consumer that keeps the
            // buffer must obtain its own reference.
            consumer.onNewResult(bitmapRef, true);
            CloseableReference.closeSafely(bitmapRef);
          }

          @Override
          public void onFailure(Throwable e) {
            // A cancelled future arrives as a CancellationException and is reported as a
            // cancellation, not as a failure.
            if (e instanceof CancellationException) {
              listener.onIntermediateChanged(getProducerName(), null);
              consumer.onCancellation();
            } else {
              listener.onFailure(getProducerName(), e, null);
              consumer.onFailure(e);
            }
          }
        },
        MoreExecutors.directExecutor());

    // Passing false to cancel asks not to interrupt a read already running.
    context.addCallbacks(new BaseProducerContextCallbacks() {
      @Override
      public void onCancellationRequested() {
        if (pooledByteBufferFuture.cancel(false)) {}
      }
    });

    // The task is queued only after the callback and the cancellation hook are attached.
    executor.execute(pooledByteBufferFuture);
  }

  /**
   * Get a String to be used by {@link ProducerListener} as the producer's name.
   * @return String with the name.
   */
  protected abstract String getProducerName();

  /**
   * Opens InputStream from the request.
   * @param request the request.
   * @return InputStream.
   */
  protected abstract InputStream openStream(StreamedRequest request);

  /**
   * Get length for the InputStream from the request.
   * @param request the request.
   * @return length of the InputStream, or -1 if length cannot be calculated.
   */
  protected abstract int getLength(StreamedRequest request);
}
