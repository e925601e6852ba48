/*
 * Delays the wrapped producer until the scrolling manager's wait future completes, for requests
 * that ask to wait while scrolling; other requests go straight through. The future's value is
 * ignored. Completion starts the delegate, cancellation becomes consumer.onCancellation, and any
 * other failure becomes consumer.onFailure. Context cancellation cancels the wait future.
 */
package com.facebook.imagepipeline.producers;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.concurrent.WaitIfScrollingManager;
import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;

/**
 * Waits if currently scrolling.
 */
public class WaitIfScrollingProducer
    implements Producer<CloseableReference<CloseableImage>> {

  final Producer<CloseableReference<CloseableImage>> mProducer;
  private final WaitIfScrollingManager mScrollingManager;

  public WaitIfScrollingProducer(
      WaitIfScrollingManager scrollingManager,
      Producer<CloseableReference<CloseableImage>> inputProducer) {
    mScrollingManager = scrollingManager;
    mProducer = inputProducer;
  }

  @Override
  public void produceResults(
      final Consumer<CloseableReference<CloseableImage>> consumer,
      final ProducerContext context) {

    // Pass-through requests report neither start nor success to the listener.
    if (!context.getRequest().shouldWaitIfScrolling()) {
      mProducer.produceResults(consumer, context);
      return;
    }

    final ProducerListener listener = context.getListener();
    listener.onStart(PRODUCER_NAME);

    final ListenableFuture<ResultWithExtra<Void>> isScrolling =
        mScrollingManager.waitIfScrolling();

    // With directExecutor, the callback runs on the thread that completes the future. If the
    // future is already done, it runs at once on this thread, and the delegate then starts before
    // produceResults returns.
    Futures.addCallback(
        isScrolling,
        new FutureCallback<Object>() {
          @Override
          public void onSuccess(@Nullable Object result) {
            listener.onSuccess(
                PRODUCER_NAME,
                null);
            mProducer.produceResults(consumer, context);
          }

          @Override
          public void onFailure(Throwable caught) {
            if (caught instanceof CancellationException) {
              listener.onIntermediateChanged(PRODUCER_NAME, null);
              consumer.onCancellation();
            } else {
              listener.onFailure(PRODUCER_NAME, caught, null);
              consumer.onFailure(caught);
            }
          }
        },
        MoreExecutors.directExecutor());
    // Registered after the future callback, so a cancellation delivered during registration still
    // reaches that callback. If the wait future has already completed, cancelling it has no effect
    // and the delegate runs as usual.
    context.addCallbacks(
        new BaseProducerContextCallbacks() {
          @Override
          public void onCancellationRequested() {
            isScrolling.cancel(false);
          }
        });
  }

  private static final String PRODUCER_NAME = "WaitIfScrollingProducer";
}
