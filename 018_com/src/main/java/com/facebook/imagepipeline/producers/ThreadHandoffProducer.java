/*
 * Moves the wrapped producer's work onto the given executor, so produceResults returns right after
 * scheduling. The delegate call is wrapped in a startable future task. A callback turns a failed
 * or cancelled task into the matching consumer signal, and context cancellation cancels the task.
 */
package com.facebook.imagepipeline.producers;

import com.facebook.common.futures.FutureUtils;
import com.facebook.common.futures.StartableFutureTask;
import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ThreadHandoffProducer<T> implements Producer<T> {

  final Producer<T> mProducer;
  private final Executor mExecutor;

  public ThreadHandoffProducer(
      @Nonnull Executor executor,
      @Nonnull Producer<T> inputProducer) {
    mExecutor = Preconditions.checkNotNull(executor);
    mProducer = Preconditions.checkNotNull(inputProducer);
  }

  @Override
  public void produceResults(
      final Consumer<T> consumer,
      final ProducerContext context) {
    final ProducerListener listener = context.getListener();
    listener.onStart(PRODUCER_NAME);
    final StartableFutureTask<Void>
        backgroundFuture = StartableFutureTask.create(new Callable<Void>() {
      @Override
      public Void call() {
        // Reported before the delegate runs, so success here means the handoff happened, not that
        // results were produced. The delegate reports to the consumer itself, which is why
        // onSuccess below is empty.
        listener.onSuccess(PRODUCER_NAME, null);
        mProducer.produceResults(consumer, context);
        return null;
      }
    });

    FutureUtils.addCallback(
        (ListenableFuture<Void>) backgroundFuture,
        new FutureCallback<Void>() {
          @Override
          public void onSuccess(@Nullable Void result) { }

          @Override
          public void onFailure(Throwable caught) {
            // Cancelling the task gives a CancellationException, so the consumer gets
            // onCancellation rather than onFailure. An exception thrown by the delegate's
            // produceResults call takes the other branch.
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
    context.addCallbacks(
        new BaseProducerContextCallbacks() {
          @Override
          public void onCancellationRequested() {
            // Passing false means a task that is already running is not interrupted.
            backgroundFuture.cancel(false);
          }
        });
    // Handed to the executor last, so the callback and the cancellation hook are in place before
    // the task can finish.
    mExecutor.execute(backgroundFuture);
  }

  private static final String PRODUCER_NAME = "BackgroundThreadHandoffProducer";
}
