/*
 * Data source finished by hand. Whichever of setResult or setFailure runs first moves the status
 * out of in progress; later calls return false. It keeps a cloned result and hands out clones.
 * Subscribers added while in progress are handed once to their executors when it finishes. Later
 * subscribers are told the final state at once. Close releases the result and drops subscribers,
 * after which subscribe returns without doing anything.
 */
package com.facebook.imagepipeline.datasource;

import android.util.Pair;

import com.facebook.imagepipeline.common.CloseableReference;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * DataSource that can be set directly.
 */
@ThreadSafe
public final class SettableDataSource<T> implements DataSource {

  private enum DataSourceStatus {
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
    CLOSED
  }

  @GuardedBy("this")
  private CloseableReference<T> result = null;
  @GuardedBy("this")
  private Throwable failure = null;


  /**
   * Swapped for an empty list on notification, so each stored subscriber is notified at most once.
   */
  @GuardedBy("this")
  private List<Pair<DataSubscriber<CloseableReference<T>>, Executor>> subscribers;
  @GuardedBy("this")
  private DataSourceStatus status;

  /**
   * Instances come only from create.
   */
  private SettableDataSource() {
    subscribers = Lists.newArrayListWithCapacity(1);
    status = DataSourceStatus.IN_PROGRESS;
  }

  public static <V> SettableDataSource<V> create() {
    return new SettableDataSource<>();
  }

  public boolean setResult(@Nullable CloseableReference<T> newResult) {
    boolean shouldNotify;
    synchronized (this) {
      // For example, setResult followed by setFailure: the second call returns false and its
      // throwable is not recorded. After close, both setters return false.
      shouldNotify = (status == DataSourceStatus.IN_PROGRESS);
      if (!shouldNotify) {
        return false;
      }
      status = DataSourceStatus.SUCCESS;
      // The stored clone leaves the caller owning newResult. A null result still counts as
      // success: hasResult is true and getResult returns null.
      result = (newResult == null) ? null : newResult.cloneReference();
    }
    // Dispatch happens after the lock is released, so the executor is called without this object
    // locked.
    notifySubscribers(DataSourceStatus.SUCCESS);
    return true;
  }

  public boolean setFailure(Throwable throwable) {
    boolean shouldNotify;
    synchronized (this) {
      shouldNotify = (status == DataSourceStatus.IN_PROGRESS);
      if (!shouldNotify) {
        return false;
      }
      status = DataSourceStatus.FAILURE;
      failure = throwable;
    }
    notifySubscribers(DataSourceStatus.FAILURE);
    return true;
  }

  @Override
  public synchronized CloseableReference<T> getResult() {
    return (result == null) ? null : result.cloneReference();
  }

  @Override
  public synchronized boolean hasResult() {
    return status == DataSourceStatus.SUCCESS;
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
  public synchronized Throwable getFailureCause() {
    return hasFailed() ? failure : null;
  }

  @Override
  public synchronized void close() {
    // Allowed from any state; setting CLOSED makes later setters return false and subscribe return
    // early.
    CloseableReference.closeSafely(result);
    result = null;
    failure = null;
    status = DataSourceStatus.CLOSED;
    subscribers.clear();
  }

  @Override
  public void subscribe(DataSubscriber dataSubscriber, Executor executor) {
    Preconditions.checkNotNull(dataSubscriber);
    Preconditions.checkNotNull(executor);

    DataSourceStatus status;
    synchronized (this) {
      if (this.status == DataSourceStatus.CLOSED) {
        return;
      }
      // Status is snapshotted under the lock so the dispatch below, outside the lock, uses one
      // consistent state.
      status = this.status;
      if (this.status == DataSourceStatus.IN_PROGRESS) {
        subscribers.add(Pair.create(dataSubscriber, executor));
      }
    }

    // A finished source notifies a late subscriber directly, once, without storing it.
    if (status != DataSourceStatus.IN_PROGRESS) {
      notifySubscriber(dataSubscriber, executor, status);
    }
  }


  private void notifySubscribers(DataSourceStatus status) {
    Preconditions.checkArgument(status != DataSourceStatus.CLOSED);
    Preconditions.checkArgument(status != DataSourceStatus.IN_PROGRESS);
    Preconditions.checkState(isFinished());

    List<Pair<DataSubscriber<CloseableReference<T>>, Executor>> list;
    synchronized (this) {
      // The list is taken under the lock. No new entries can appear afterwards because subscribe
      // only adds while in progress.
      list = subscribers;
      subscribers = Collections.emptyList();
    }

    Iterator<Pair<DataSubscriber<CloseableReference<T>>, Executor>> iterator = list.iterator();
    while (iterator.hasNext()) {
      Pair<DataSubscriber<CloseableReference<T>>, Executor> mapping = iterator.next();
      notifySubscriber(mapping.first, mapping.second, status);
    }
  }

  private void notifySubscriber(
      final DataSubscriber<CloseableReference<T>> subscriber,
      final Executor executor,
      final DataSourceStatus status) {
    // The throwing switch cases below match these checks.
    Preconditions.checkArgument(status != DataSourceStatus.CLOSED);
    Preconditions.checkArgument(status != DataSourceStatus.IN_PROGRESS);

    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            switch (status) {
              case IN_PROGRESS:
              case CLOSED:
                throw new IllegalStateException();
              case SUCCESS:
                subscriber.onNewResult(SettableDataSource.this);
                break;
              case FAILURE:
                subscriber.onFailure(SettableDataSource.this);
                break;
            }
          }
        });
  }
}
