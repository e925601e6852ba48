/*
 * Turns the consuming end of a producer chain into a data source. The producer callbacks feed
 * setResult, setFailure and close, which move one status from in progress to success, failure or
 * closed under the object lock. The adapter holds its own clone of the latest result and hands out
 * further clones. Subscribers are kept with their executors while in progress and are dispatched
 * through those executors after each change. The listener hears the final outcome. References that
 * are replaced or dropped are closed outside the lock.
 */
package com.facebook.imagepipeline.datasource;

import android.util.Pair;

import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * An implementation of the DataSource that wraps the consumption end of a pipeline.
 */
@ThreadSafe
public class ConsumerToDataSourceAdapter<T> extends BaseConsumer<CloseableReference<T>>
    implements DataSource {

  /**
   * Only IN_PROGRESS accepts results or a failure. SUCCESS, FAILURE and CLOSED are terminal,
   * though close still moves SUCCESS or FAILURE to CLOSED.
   */
  private enum DataSourceStatus {
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
    CLOSED
  }

  @GuardedBy("this")
  private CloseableReference<T> result = null;

  /**
   * Kept apart from result because a null result can be set and still counts; setFailure and close
   * reset it.
   */
  @GuardedBy("this")
  private boolean resultSet = false;

  /**
   * Exposed only while status is FAILURE, and cleared by close.
   */
  private Throwable failure = null;

  private final SettableProducerContext producerContext;
  private final DataSourceListener listener;

  /**
   * notifySubscribers copies this list instead of draining it, so entries stay until close clears
   * them.
   */
  @GuardedBy("this")
  private List<Pair<DataSubscriber<CloseableReference<T>>, Executor>> subscribers;
  @GuardedBy("this")
  private DataSourceStatus status;

  public ConsumerToDataSourceAdapter(
      SettableProducerContext producerContext,
      DataSourceListener listener) {
    this.producerContext = producerContext;
    this.listener = listener;

    subscribers = Lists.newArrayListWithCapacity(1);
    status = DataSourceStatus.IN_PROGRESS;
  }

  /**
   * {@inheritDoc}
   * Return a CloseableReference of the result.
   *
   * @return {@link CloseableReference} or null
   */
  @Override
  public synchronized CloseableReference<T> getResult() {
    // The clone is owned by the caller, who must close it; the adapter's own reference stays open.
    return (result != null) ? result.cloneReference() : null;
  }

  @Override
  public synchronized boolean hasResult() {
    return resultSet;
  }

  @Override
  public synchronized boolean isFinished() {
    return status != DataSourceStatus.IN_PROGRESS;
  }

  public synchronized boolean hasFailed() {
    return status == DataSourceStatus.FAILURE;
  }

  @Nullable
  @Override
  public Throwable getFailureCause() {
    return hasFailed() ? failure : null;
  }

  /**
   * Closes the {@link DataSource}, {@code null}ing the result and notifying the
   * {@link DataSourceListener} if the {@link DataSource} was still in progress.
   */
  @Override
  public void close() {
    CloseableReference<T> oldResult;
    boolean notifyListeners = false;

    // All state is cleared in one locked step, so a concurrent setResult or setFailure then sees
    // CLOSED and drops its input.
    synchronized (this) {
      if (status == DataSourceStatus.CLOSED) {
        return;
      }
      oldResult = result;
      result = null;
      resultSet = false;
      failure = null;
      subscribers.clear();

      // The listener hears cancellation only when closing unfinished work. Closing after success
      // or failure just releases the result.
      if (status == DataSourceStatus.IN_PROGRESS) {
        notifyListeners = true;
      }
      status = DataSourceStatus.CLOSED;
    }

    // Released after leaving the lock, so the close work does not run while this object is locked.
    if (oldResult != null) {
      oldResult.close();
    }
    if (notifyListeners) {
      listener.onCancellation(true);
      // The data source was still in progress, so the underlying producer context is cancelled.
      producerContext.cancel();
    }
  }

  @Override
  public void subscribe(DataSubscriber subscriber, Executor executor) {
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(executor);
    synchronized (this) {
      if (status == DataSourceStatus.CLOSED) {
        return;
      }
      // A finished source does not store the subscriber but still tells it once below. For
      // example, while in progress with an intermediate result already set, the subscriber is
      // stored, gets onNewResult now, and gets it again for each later result.
      if (status == DataSourceStatus.IN_PROGRESS) {
        subscribers.add(Pair.create(subscriber, executor));
      }
      if (hasResult() || hasFailed()) {
        notifySubscriber(subscriber, executor, status);
      }
    }
  }

  public void setResult(CloseableReference<T> newResult, boolean isLast) {
    boolean shouldNotifySubscribers = true;
    boolean shouldNotifyListener = false;
    DataSourceStatus currentStatus = DataSourceStatus.IN_PROGRESS;
    CloseableReference<T> oldResult;
    synchronized (this) {
      if (status == DataSourceStatus.IN_PROGRESS) {
        oldResult = result;
        // The adapter keeps its own clone, so the producer keeps ownership of newResult. The clone
        // it replaces is closed after the lock is released.
        result = (newResult != null) ? newResult.cloneReference() : null;
        resultSet = true;
        // With isLast false the status stays IN_PROGRESS: subscribers get onNewResult but the
        // listener is not told. With isLast true the status becomes SUCCESS and the listener is
        // told once.
        if (isLast) {
          status = DataSourceStatus.SUCCESS;
          shouldNotifyListener = true;
        }
        currentStatus = status;
      } else {
        // Results that arrive after finishing or closing are ignored with no notification, and
        // newResult is neither cloned nor closed.
        shouldNotifySubscribers = false;
        oldResult = null;
      }
    }
    if (oldResult != null) {
      oldResult.close();
    }
    if (shouldNotifySubscribers) {
      notifySubscribers(currentStatus);
    }
    if (shouldNotifyListener) {
      listener.onNewResult();
    }
  }

  public void setFailure(Throwable throwable) {
    CloseableReference<T> oldResult = null;
    boolean wasSetFailureCalled = false;
    synchronized (this) {
      // Only the first failure while in progress is recorded; after success, failure or close the
      // call does nothing.
      if (status == DataSourceStatus.IN_PROGRESS) {
        status = DataSourceStatus.FAILURE;
        failure = throwable;
        wasSetFailureCalled = true;
        oldResult = result;
        result = null;
        resultSet = false;
      }
    }
    if (oldResult != null) {
      oldResult.close();
    }
    if (wasSetFailureCalled) {
      notifySubscribers(DataSourceStatus.FAILURE);
      listener.onFailure(throwable);
    }
  }

  public synchronized void onReleased() {
    // Expects close to have run already; otherwise checkState throws IllegalStateException.
    Preconditions.checkState(status == DataSourceStatus.CLOSED);
    listener.onCancellation(false);
  }

  @Override
  protected void onNewResultImpl(CloseableReference<T> newResult, boolean isLast) {
    setResult(newResult, isLast);
  }

  @Override
  protected void onFailureImpl(Throwable throwable) {
    setFailure(throwable);
  }

  @Override
  protected void onCancellationImpl() {
    // Producer cancellation goes through close, so unfinished work triggers onCancellation(true)
    // and cancels the producer context.
    close();
  }

  protected void notifySubscribers(DataSourceStatus status) {
    List<Pair<DataSubscriber<CloseableReference<T>>, Executor>> ls;
    synchronized (this) {
      // Copies the list under the lock so subscriber dispatch runs unlocked and is not disturbed
      // by a concurrent subscribe or close.
      ls = Lists.newArrayList(subscribers);
    }
    Iterator<Pair<DataSubscriber<CloseableReference<T>>, Executor>> iterator = ls.iterator();
    while (iterator.hasNext()) {
      Pair<DataSubscriber<CloseableReference<T>>, Executor> mapping = iterator.next();
      notifySubscriber(mapping.first, mapping.second, status);
    }
  }

  protected void notifySubscriber(
      final DataSubscriber<CloseableReference<T>> subscriber,
      final Executor executor,
      final DataSourceStatus status) {
    // IN_PROGRESS is allowed here and maps to onNewResult, which is how intermediate results reach
    // subscribers.
    Preconditions.checkArgument(status != DataSourceStatus.CLOSED);
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            switch (status) {
              case CLOSED:
                break;
              case IN_PROGRESS:
              case SUCCESS:
                subscriber.onNewResult(ConsumerToDataSourceAdapter.this);
                break;
              case FAILURE:
                subscriber.onFailure(ConsumerToDataSourceAdapter.this);
                break;
            }
          }
        });
  }
}
