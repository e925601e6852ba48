package com.facebook.imagepipeline.common;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.io.Closeable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.NotThreadSafe;
import javax.annotation.concurrent.ThreadSafe;

/**
 * ConcurrentComputationSynchronizer ensures that value computation for {@link K} on an
 * {@link ListeningExecutorService} happens only once at a time. When that computation is in
 * progress, the same value will be used for future consumers.
 *
 * <p> To enable cancellation properly, this class wraps another layer of Futures on top of the
 * futures it hands out.
 *
 * <p> Cancellation is supported up until a particular computation has been started on the
 * {@link ListeningExecutorService}.
 *
 */
@ThreadSafe
public class ConcurrentComputationSynchronizer<K, V extends Closeable> {

  /**
   * A representation of a concurrent Computation for a given {@link K}, that tracks the
   * {@link ListenableFuture} returned by the computation and all consumers waiting for its
   * completion.
   */
  @VisibleForTesting
  @NotThreadSafe
  static class Computation<V extends Closeable> {
    /**
     * Assigned once, while the lock is held and before the computation is put in the map.
     */
    ListenableFuture<V> future;
    /**
     * Client futures still waiting. Cancelled ones are removed, and when the last one goes the
     * computation is dropped.
     */
    final Set<SettableFuture<CloseableReference<V>>> consumers = Sets.newHashSet();

    // Whether or not the computation has been started on the Executor yet. Used for cancellation
    // status.
    @VisibleForTesting
    boolean started = false;

    public Computation() {}
  }

  // Map of ongoing computations
  @GuardedBy("this")
  @VisibleForTesting final Map<K, Computation<V>> computations = Maps.newHashMap();

  /**
   * Attempts to compute a value specific to a given {@link K} in a concurrent manner by
   * piggy-backing on any existing computation for that {@link K} without blocking while the
   * computation proceeds.
   *
   * <p> Notably, cancellation will only succeed prior to the point of a computation being started.
   */
  public ListenableFuture<CloseableReference<V>> getOrCompute(
      K key, Callable<V> callable, ListeningExecutorService executorService) {
    Preconditions.checkNotNull(key);
    Preconditions.checkNotNull(callable);
    Preconditions.checkNotNull(executorService);
    return startComputation(key, callable, executorService);
  }

  /**
   * Compute a value for a specific key. If necessary, the computation will be started on the
   * {@link ListeningExecutorService}.
   */
  private synchronized ListenableFuture<CloseableReference<V>> startComputation(
      final K key, final Callable<V> callable, ListeningExecutorService executorService) {
    // Each caller gets its own future, so cancelling one does not cancel the shared work for the
    // others.
    SettableFuture<CloseableReference<V>> clientFuture = SettableFuture.create();

    Computation<V> computation = computations.get(key);
    // The first caller for a key submits the work. Later callers join it until it finishes and
    // leaves the map.
    if (computation == null) {
      computation = new Computation<V>();
      computation.future = submitComputation(computation, callable, executorService);
      computation.consumers.add(clientFuture);
      computations.put(key, computation);
      // Attached after put, so a callback that runs at once still finds and removes this entry
      // instead of leaving a finished computation in the map.
      addCallback(computation.future, key, computation);
    } else {
      computation.consumers.add(clientFuture);
    }

    addCancelListener(clientFuture, key);
    // Callers get the wrapper, whose cancel() is refused once the work has started.
    return wrapFuture(clientFuture, computation);
  }

  // Wrap the passed Future with logic for cancellation status
  private ListenableFuture<CloseableReference<V>> wrapFuture(
      final ListenableFuture<CloseableReference<V>> clientFuture,
      final Computation<V> computation) {
    return new ForwardingListenableFuture.SimpleForwardingListenableFuture<CloseableReference<V>>(
        clientFuture) {
      @Override
      public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (ConcurrentComputationSynchronizer.this) {
          // Once the callable runs, cancel returns false and this client still receives the
          // result.
          if (computation.started) {
            return false;
          }
        }
        return super.cancel(mayInterruptIfRunning);
      }
    };
  }

  /** Submit the callable for execution and mark the computation as having started. */
  private ListenableFuture<V> submitComputation(
      final Computation<V> computation,
      final Callable<V> callable,
      ListeningExecutorService executorService) {
    return executorService.submit(
        new Callable<V>() {
          @Override
          public V call() throws Exception {
            // Set under the same lock that cancel() reads it under.
            synchronized (ConcurrentComputationSynchronizer.this) {
              computation.started = true;
            }
            return callable.call();
          }
        });

  }

  /** Attach the cancel listener to the passed Future. */
  private void addCancelListener(final ListenableFuture<CloseableReference<V>> future, final K key) {
    future.addListener(
        new Runnable() {
          @Override
          public void run() {
            // The listener also fires on normal completion; only cancellation is handled.
            if (future.isCancelled()) {
              ConcurrentComputationSynchronizer.this.onFutureCancelled(future, key);
            }
          }
        },
        MoreExecutors.directExecutor());
  }

  /**
   * Handles a cancelled client future. Once the last consumer of a computation is cancelled, the
   * computation is removed and its underlying future is cancelled.
   */
  final void onFutureCancelled(ListenableFuture future, K key) {
    Computation computation;
    boolean shouldCancel = false;
    synchronized (ConcurrentComputationSynchronizer.this) {
      computation = computations.get(key);
      if (computation == null) {
        return;
      }

      // Only the last consumer leaving cancels the shared work. remove is false for a future not
      // in the set, so nothing happens then.
      if (computation.consumers.remove(future) && computation.consumers.isEmpty()) {
        shouldCancel = true;
        // Removed before cancelling, so new callers start a fresh computation instead of joining
        // the cancelled one.
        removeComputation(key, computation);
      }

      if (!shouldCancel) {
        return;
      }
    }
    // Cancelled outside the lock; the resulting failure callback finds the entry already gone.
    computation.future.cancel(true);
  }

  /** Attach the handling callback to the passed Future. */
  private void addCallback(
      ListenableFuture<V> future, final K key, final Computation<V> computation) {
    Futures.addCallback(
        future,
        new FutureCallback<Closeable>() {
          @Override
          public void onSuccess(Closeable result) {
            // Unchecked cast: the callback is typed as Closeable, but the future only yields V.
            onComputationSucceeded(key, computation, (V) result);
          }

          @Override
          public void onFailure(Throwable t) {
            onComputationFailed(key, computation, t);
          }
        },
        MoreExecutors.directExecutor());
  }

  /** Called when the computation has completed successfully. */
  private void onComputationSucceeded(K key, Computation<V> computation, V result) {
    // Removed first, so callers arriving from now on start a new computation rather than join a
    // finished one.
    removeComputation(key, computation);

    if (result == null) {
      // Don't use CloseableReference as it does not allow null values.
      for (SettableFuture<CloseableReference<V>> consumerFuture : computation.consumers) {
        // A null result is passed through as null, not wrapped.
        consumerFuture.set(null);
      }
    } else {
      // Set up a temporary reference and hand each consumer its own clone of it.
      CloseableReference<V> reference = CloseableReference.of(result);
      for (SettableFuture<CloseableReference<V>> consumerFuture : computation.consumers) {
        // Each consumer gets its own clone. If set fails because the future is already cancelled,
        // the clone is closed at once to keep the count balanced.
        CloseableReference<V> consumerReference = reference.cloneReference();
        if (!consumerFuture.set(consumerReference)) {
          consumerReference.close();
        }
      }
      // Drops the temporary reference; afterwards only the consumers' clones hold the value.
      reference.close();
    }
  }

  /** Called when the computation has failed. */
  private void onComputationFailed(
      K key, Computation<V> computation, Throwable throwable) {
    removeComputation(key, computation);
    for (SettableFuture<CloseableReference<V>> consumerFuture : computation.consumers) {
      // All waiting consumers get the same throwable.
      consumerFuture.setException(throwable);
    }
  }

  /** Remove the {@link Computation} instance from the map. */
  private synchronized void removeComputation(K key, Computation<V> computation) {
    // Removes only this computation's own entry, so a late callback cannot evict a newer
    // computation for the same key.
    if (computations.get(key) == computation) {
      computations.remove(key);
    }
  }
}
