package com.facebook.imagepipeline.datasource;

import android.util.Pair;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * FutureToDataSourceAdapter class allows us to send changes of the status to the
 * listeners.
 *
 * The class implementing it needs to listen for the changes in the ListenableFuture. If the
 * future completed successfully {@link #onSuccess()} should be called, if failed
 * {@link #onFailure(Throwable)} should be called.
 */
public abstract class FutureToDataSourceAdapter<T> implements DataSource<T> {

  /**
   * IN_PROGRESS moves once to SUCCESS or FAILURE; close sets CANCELLED from any state.
   */
  private enum FutureStatus {
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
    CANCELLED
  }

  protected ListenableFuture<T> future;

  @GuardedBy("this")
  private List<Pair<DataSubscriber<T>, Executor>> subscribers;
  @GuardedBy("this")
  private FutureStatus status;

  private Throwable failure = null;

  /**
   * Call this method to bind the listener for the futures change.
   *
   * Method that should be called to bind the listener for the change in the future passed as a
   * parameter.
   *
   * @param future ListenableFuture to be bound
   * @param dataSource DataSource for which the future's changes should be intercepted
   */
  protected static <T> void bindFuture(
      ListenableFuture<T> future,
      final FutureToDataSourceAdapter<T> dataSource) {
    // The callback's result argument is unused; subclasses go back to the future in getResult and
    // closeResult.
    Futures.addCallback(future, new FutureCallback<T>() {
      @Override
      public void onSuccess(T result) {
        dataSource.onSuccess();
      }

      @Override
      public void onFailure(Throwable t) {
        dataSource.onFailure(t);
      }
    }, MoreExecutors.directExecutor());
  }

  protected FutureToDataSourceAdapter(ListenableFuture<T> future) {
    this.future = future;

    subscribers = Lists.newArrayListWithCapacity(1);
    status = FutureStatus.IN_PROGRESS;
  }

  @Override
  public synchronized boolean hasResult() {
    // Only SUCCESS counts as having a result, so after close this is false.
    return status == FutureStatus.SUCCESS;
  }

  @Override
  public synchronized boolean isFinished() {
    return status != FutureStatus.IN_PROGRESS;
  }

  public synchronized boolean hasFailed() {
    return status == FutureStatus.FAILURE;
  }

  @Nullable
  @Override
  public Throwable getFailureCause() {
    return hasFailed() ? failure : null;
  }

  /**
   * Closes the {@link DataSource}, closing the result if there is one and cancelling the
   * future.
   */
  @Override
  public void close() {
    boolean hasResult = false;

    synchronized (this) {
      // SUCCESS is remembered before the status is overwritten; a second close sees CANCELLED and
      // does not close the result again.
      if (hasResult()) {
        hasResult = true;
      } else if (hasFailed()) {
        failure = null;
      }

      status = FutureStatus.CANCELLED;
      subscribers.clear();
    }

    if (hasResult) {
      closeResult();
    }

    // A cancellation may later arrive as onFailure, which is ignored because the status is no
    // longer IN_PROGRESS.
    future.cancel(true);
  }

  @Override
  public void subscribe(DataSubscriber<T> subscriber, Executor executor) {
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(executor);

    FutureStatus currentFutureStatus;

    synchronized (this) {
      if (status == FutureStatus.CANCELLED) {
        return;
      }
      currentFutureStatus = status;

      // Only in-progress subscribers are queued; a subscriber to a finished source is notified
      // once, outside the lock, with the captured status.
      if (status == FutureStatus.IN_PROGRESS) {
        subscribers.add(Pair.create(subscriber, executor));
      }
    }

    if (currentFutureStatus != FutureStatus.IN_PROGRESS) {
      notifySubscriber(subscriber, executor, currentFutureStatus);
    }
  }

  /**
   * onSuccess is called when the Future completed successfuly.
   *
   * The implementation will allow all subscribers to know that the future has been completed
   * successfull and allow to read the result
   */
  protected void onSuccess() {
    boolean wasNotified = true;
    boolean toBeClosed = false;

    synchronized (this) {
      // A success arriving after close still holds a result nobody will read, so it is closed
      // instead of notifying subscribers.
      if (status == FutureStatus.IN_PROGRESS) {
        status = FutureStatus.SUCCESS;
      } else {
        wasNotified = false;
        toBeClosed = true;
      }
    }

    // close the result outside of synchronized
    if (toBeClosed) {
      closeResult();
    }

    if (wasNotified) {
      notifySubscribers(FutureStatus.SUCCESS);
    }
  }

  /**
   * onFailure is called when the Future completed with an exception
   *
   * The implementation will notify the consumers so they can handle the exception. It also sets
   * the failure cause
   */
  protected void onFailure(Throwable throwable) {
    boolean wasNotified = false;

    synchronized (this) {
      if (status == FutureStatus.IN_PROGRESS) {
        status = FutureStatus.FAILURE;
        failure = throwable;
        wasNotified = true;
      }
    }

    if (wasNotified) {
      notifySubscribers(FutureStatus.FAILURE);
    }
  }

  protected void notifySubscribers(final FutureStatus futureStatus) {
    Preconditions.checkState(isFinished());

    // cleaning subscribers but doing this inside a synchronized
    List<Pair<DataSubscriber<T>, Executor>> list;
    synchronized (this) {
      // Swapping in an empty list means each subscriber is notified at most once; later
      // subscribers take the finished-status path in subscribe.
      list = subscribers;
      subscribers = Collections.emptyList();
    }

    Iterator<Pair<DataSubscriber<T>, Executor>> iterator = list.iterator();
    while (iterator.hasNext()) {
      Pair<DataSubscriber<T>, Executor> mapping = iterator.next();
      notifySubscriber(mapping.first, mapping.second, futureStatus);
    }
  }

  protected void notifySubscriber(
      final DataSubscriber<T> subscriber,
      final Executor executor,
      final FutureStatus status) {

    // Only terminal states are delivered.
    Preconditions.checkArgument(status != FutureStatus.CANCELLED);
    Preconditions.checkArgument(status != FutureStatus.IN_PROGRESS);

    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            switch (status) {
              case IN_PROGRESS:
              case CANCELLED:
                throw new IllegalStateException();
              case SUCCESS:
                subscriber.onNewResult(FutureToDataSourceAdapter.this);
                break;
              case FAILURE:
                subscriber.onFailure(FutureToDataSourceAdapter.this);
                break;
            }
          }
        });
  }

  /**
   * Called outside the lock once the future is done, to release the value of a successful future.
   */
  protected abstract void closeResult();
}
