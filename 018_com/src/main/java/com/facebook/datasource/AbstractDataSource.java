package com.facebook.datasource;

import android.util.Pair;

import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Abstract implementation of a DataSource.
 *
 * @param <T> the type of result
 */
public abstract class AbstractDataSource<T> implements DataSource<T> {

  @GuardedBy("this")
  private @Nullable Throwable failure = null;

  @GuardedBy("this")
  private @Nullable T result = null;

  /**
   * Leaves IN_PROGRESS at most once through trySetResult or tryFailure. close() moves any state to
   * CLOSED.
   */
  @GuardedBy("this")
  private DataSourceStatus status = DataSourceStatus.IN_PROGRESS;

  @GuardedBy("this")
  private ConcurrentLinkedQueue<Pair<DataSubscriber<T>, Executor>> subscribers =
      new ConcurrentLinkedQueue<>();

  protected AbstractDataSource() {
  }

  @Override
  public final synchronized boolean isFinished() {
    return status != DataSourceStatus.IN_PROGRESS;
  }

  @Override
  public final synchronized boolean hasResult() {
    // Tests the value, not the status, so this stays false after a successful setResult(null).
    return result != null;
  }

  @Override
  public synchronized T getResult() {
    return result;
  }

  private synchronized boolean isFailure() {
    return status == DataSourceStatus.FAILURE;
  }

  @Override
  public final synchronized @Nullable Throwable getFailure() {
    return failure;
  }

  @Override
  public synchronized void close() {
    // After this, subscribe returns without notifying, and setResult and setFailure return false.
    status = DataSourceStatus.CLOSED;
    failure = null;
    result = null;
    subscribers.clear();
  }

  @Override
  public final void subscribe(
      DataSubscriber<T> dataSubscriber,
      Executor executor) {
    Preconditions.checkNotNull(dataSubscriber);
    Preconditions.checkNotNull(executor);

    boolean shouldNotify;
    boolean isFailure;
    synchronized (this) {
      // A closed source neither stores nor notifies the subscriber.
      if (status == DataSourceStatus.CLOSED) {
        return;
      }

      // Subscribers are kept only while in progress. A finished source notifies a late subscriber
      // once, directly, and does not store it.
      if (status == DataSourceStatus.IN_PROGRESS) {
        subscribers.add(Pair.create(dataSubscriber, executor));
      }

      // Decided under the lock. The callback itself is dispatched outside it, through the
      // subscriber's executor.
      shouldNotify = hasResult() || isFinished();
      isFailure = isFailure();
    }

    if (shouldNotify) {
      notifySubscriber(dataSubscriber, executor, isFailure);
    }
  }

  /**
   * Notifies every stored subscriber through its own executor. The failure flag is read once for
   * all of them.
   */
  private void notifySubscribers() {
    ConcurrentLinkedQueue<Pair<DataSubscriber<T>, Executor>> subscribers;
    final boolean isFailure;
    synchronized (this) {
      subscribers = this.subscribers;
      isFailure = isFailure();
    }

    for (Pair<DataSubscriber<T>, Executor> entry : subscribers) {
      notifySubscriber(entry.first, entry.second, isFailure);
    }
  }

  private void notifySubscriber(
      final DataSubscriber<T> subscriber,
      Executor executor,
      final boolean isFailure) {
    // The executor decides which thread runs the callback. onFailure is chosen only when the
    // status was FAILURE when the flag was read.
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            if (isFailure) {
              subscriber.onFailure(AbstractDataSource.this);
            } else {
              subscriber.onNewResult(AbstractDataSource.this);
            }
          }
        });
  }

  /**
   * Sets the result of this data source.
   *
   * <p>If the value is set successfully, all subscribers and observers are notified. If unsuccessful
   * we do nothing, since this implies that the datasource is no longer in progress
   *
   * @param value the value of the result
   * @return true if the value was set successfully
   */
  protected final boolean setResult(@Nullable T value) {
    boolean shouldNotify = trySetResult(value, true);
    if (shouldNotify) {
      notifySubscribers();
    }
    return shouldNotify;
  }

  /**
   * Sets the failure of this data source.
   *
   * <p>If failure is set successfully, all subscribers and observers are notified.
   *
   * @param throwable the throwable AbstractDataSource is containing
   * @return true if the failure was set successfully
   */
  protected final boolean setFailure(Throwable throwable) {
    boolean shouldNotify = tryFailure(throwable);
    if (shouldNotify) {
      notifySubscribers();
    }
    return shouldNotify;
  }

  /**
   * Try setting the result to given values.
   *
   * <p>If the data source is still in progress, the value is stored and the status is set to
   * success. Otherwise nothing is done, so `subscribers` shouldn't be notified.
   *
   * @param value the result to set.
   * @param isFinishing not used.
   * @return true if and only if value was set successfully.
   */
  private synchronized boolean trySetResult(@Nullable T value, boolean isFinishing) {
    // Already finished somehow
    if (status != DataSourceStatus.IN_PROGRESS) {
      return false;
    }
    // The first of setResult and setFailure wins. Any later call returns false and notifies
    // nobody.
    status = DataSourceStatus.SUCCESS;
    result = value;
    return true;
  }

  /**
   * Try setting a failure on this data source.
   *
   * <p>If the failure is set successfully the status is moved to failure. If unsuccessful
   * we do nothing, since this implies another thread set either failure or success, so `subscribers`
   * shouldn't be notified.
   * @param throwable error to set
   * @return true if and only if failure was set
   */
  private synchronized boolean tryFailure(Throwable throwable) {
    // Already finished somehow
    if (status != DataSourceStatus.IN_PROGRESS) {
      return false;
    }
    status = DataSourceStatus.FAILURE;
    failure = throwable;
    return true;
  }

  /**
   * Internal status keeping track of a data source, closed is not exposed by the API, as it is only
   * communicating internal state
   */
  public enum DataSourceStatus {
    SUCCESS,
    FAILURE,
    IN_PROGRESS,
    CLOSED
  }
}
