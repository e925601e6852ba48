package com.facebook.imagepipeline.producers;

import com.facebook.common.futures.FutureUtils;
import com.facebook.common.futures.StartableFutureTask;
import com.facebook.common.util.TriState;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.common.PooledByteBufferOutputStream;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A base class for simple Producers that transforms its input in some way, preserving the type.
 * It takes the output from a previous producer, transforms it, and then passes it on.
 */
public abstract class ImageTransformProducer<T, E> implements Producer<T> {
  private final Producer<T> producer;
  private final Executor executor;
  final PooledByteBufferFactory pooledByteBufferFactory;

  /**
   * Preconditions.checkNotNull throws NullPointerException here, so a missing dependency fails at
   * construction rather than on the first request.
   */
  protected ImageTransformProducer(
      @Nonnull Executor executor,
      @Nonnull PooledByteBufferFactory pooledByteBufferFactory,
      @Nonnull Producer<T> producer) {
    this.executor = Preconditions.checkNotNull(executor);
    this.pooledByteBufferFactory = Preconditions.checkNotNull(pooledByteBufferFactory);
    this.producer = Preconditions.checkNotNull(producer);
  }

  @Override
  public void produceResults(Consumer<T> consumer, ProducerContext context) {
    // Every upstream result goes through TransformingConsumer before it reaches the caller's
    // consumer. The same context is shared with the upstream producer.
    producer.produceResults(new TransformingConsumer(consumer, context), context);
  }

  /**
   * Computes the transformation for the producer and calls back the consumer in an async manner.
   * @param input intermediate result from the producer on which to perform the transformation.
   * @param consumer consume the resulting transformation.
   * @param context context for the whole request
   */
  private void transform(
      final T input,
      final Consumer<T> consumer,
      final ProducerContext context) {
    // Start is reported on the delivering thread before the task is queued, so listeners see a
    // start even if the task is cancelled before it runs.
    context.getListener().onStart(getProducerName());

    // The input reference and the params are read here, on the thread delivering the result. The
    // task and its callbacks use only these captured values. inputRef is closed exactly once: in
    // onSuccess or in onFailure.
    final CloseableReference<PooledByteBuffer> inputRef = getByteBufferReference(input);
    final E transformParams = getTransformParams(input);

    final StartableFutureTask future = StartableFutureTask.create(
        new Callable<PooledByteBuffer>() {
          @Override
          public PooledByteBuffer call() {
            StreamedRequest encodeParams = context.getRequest();
            // The stream is closed in finally whether doTransform returns or throws. doTransform
            // must leave it open, because toByteBuffer is taken from it afterwards.
            PooledByteBufferOutputStream outByteBuff =
                pooledByteBufferFactory.newOutputStream();
            try {
              doTransform(inputRef, outByteBuff, encodeParams, transformParams);
              return outByteBuff.toByteBuffer();
            } finally {
              outByteBuff.close();
            }
          }
        });

    // Push the result to the consumer on the thread that completes the task.
    FutureUtils.addCallback((ListenableFuture) future, new FutureCallback<PooledByteBuffer>() {
      @Override
      public void onSuccess(@Nullable PooledByteBuffer result) {
        context.getListener().onSuccess(getProducerName(), null);
        // The consumer receives the result only after success has been reported. releaseInput runs
        // after onNewResult returns, and the input reference is closed last.
        T transformed = createResult(result, transformParams);
        consumer.onNewResult(transformed, true);
        releaseInput(transformed);
        inputRef.close();
      }

      @Override
      public void onFailure(@Nonnull Throwable e) {
        // The input reference is released before either branch, so neither cancellation nor
        // failure leaks it.
        inputRef.close();
        // A cancelled future arrives here as a CancellationException. It is reported as a
        // cancellation, not as a failure.
        if (e instanceof CancellationException) {
          context.getListener().onIntermediateChanged(getProducerName(), null);
          consumer.onCancellation();
        } else {
          context.getListener().onFailure(getProducerName(), e, null);
          consumer.onFailure(e);
        }
      }
    }, MoreExecutors.directExecutor());

    // When the subclass does not allow cancellation, no hook is registered and the transform runs
    // to completion even if the request is cancelled.
    if (isCancellable()) {
      context.addCallbacks(new BaseProducerContextCallbacks() {
        @Override
        public void onCancellationRequested() {
          // Passing false asks not to interrupt a thread already running doTransform.
          future.cancel(false);
        }
      });
    }

    // The task is queued only after the callback and the cancellation hook are attached, so an
    // early completion or cancellation has somewhere to go.
    executor.execute(future);
  }

  /**
   * A Consumer is called with images in arbitrary order. This Consumer makes sure that any final
   * result is first transformed and then relayed to the final Consumer.
   */
  class TransformingConsumer extends BaseConsumer<T> {
    private final Consumer<T> consumer;
    private final ProducerContext context;
    /**
     * Stays UNSET until shouldTransform decides. Once it is YES or NO, it never changes for the
     * rest of the request.
     */
    private TriState state;

    public TransformingConsumer(Consumer<T> consumer, ProducerContext context) {
      this.consumer = consumer;
      this.context = context;
      this.state = TriState.UNSET;
    }

    @Override
    protected void onNewResultImpl(@Nullable T newResult, boolean isLast) {
      if (state == TriState.UNSET) {
        // A null result forces NO, so nulls and everything after them are passed through
        // untransformed.
        state = newResult != null ?
            shouldTransform(newResult, context.getRequest(), isLast)
            : TriState.NO;
      }

      if (state == TriState.NO) {
        consumer.onNewResult(newResult, isLast);
      } else if (state == TriState.YES) {
        if (isLast) {
          // Only the last result is transformed. The consumer receives it later, from the task's
          // callback, not from this call.
          transform(newResult, consumer, context);
        }
      }
      // Intermediate results, and any result while the state is still UNSET, are dropped.
    }

    @Override
    protected void onFailureImpl(Throwable t) {
      // Failure and cancellation are relayed regardless of the transform decision.
      consumer.onFailure(t);
    }

    @Override
    protected void onCancellationImpl() {
      consumer.onCancellation();
    }
  };

  /**
   * Called by the Consumer to determine if it should run the transformation. It is only called
   * while no decision has been made yet.
   *
   * @param intermediateResult The image data from which to decide if the transformation should
   * happen.
   * @return TriState.NO if the image data should be relayed directly to the next consumer. YES
   * if the final image should be transformed. UNSET if this cannot be decided yet; the result is
   * then not sent to the next consumer and the decision is made again for the next result.
   */
  protected abstract TriState shouldTransform(T intermediateResult, StreamedRequest request,
      boolean isLast);

  /**
   * Creates the result passed to the consumer from a transformation result.
   *
   * @param byteBuffer result from a transformation, in a pooled byte buffer.
   * @param transformParams additional params for transformation
   * @return packaged result
   */
  protected abstract T createResult(PooledByteBuffer byteBuffer, E transformParams);

  /**
   * Returns a string with the name of the producer, passed to the producer listener.
   */
  protected abstract String getProducerName();

  /**
   * Actually performs the transformation. Do not close output stream.
   *
   * @param input the input image to be transformed
   * @param output output stream to write the result
   * @param request the request.
   */
  protected abstract void doTransform(
      CloseableReference<PooledByteBuffer> input,
      PooledByteBufferOutputStream output,
      StreamedRequest request,
      E transformParams);

  /**
   * Releases the result after it has been passed to the consumer.
   * @param transformed result created by the transformation
   */
  protected abstract void releaseInput(T transformed);

   /**
   * Gets the transform params to be used in the transformation.
   * @param input the input image from which to get the transform parameters
   * @return the transform params to be used in the transformation.
   */
  @Nullable
  protected abstract E getTransformParams(T input);

  /**
   * Whether the transformation can be cancelled. If cancelled, you will receive an onFailure with
   * a CancellationException.
   * @return true iff the transformation can be cancelled while running.
   */
  protected abstract boolean isCancellable();

  /**
   * Gets a reference of pooled byte buffer from the input.
   * @param input the input image in type T
   * @return reference of pooled byte buffer.
   */
  protected abstract CloseableReference<PooledByteBuffer> getByteBufferReference(T input);
}
