package com.facebook.imagepipeline.common;

import com.facebook.common.futures.FutureUtils;
import com.facebook.common.util.ResultWithExtra;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.io.Closeable;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * This class allows to start only one computation, while every other computation
 * with the same key reuses the result. Already finished computations won't be
 * reused.
 */
@ThreadSafe
public class ConcurrentComputationSynchronizer<K, V extends Closeable> {

  /** Key of the computation to indicate that it already has started and its result can be reused */
  @VisibleForTesting
  @GuardedBy("this")
  final Map<K, ConcurrentComputationSynchronizer$Computation<V>> computationsByKey =
      Maps.newHashMap();

  /**
   * Static bridges through which the completion callback reaches the private handlers.
   */
  static void deliverSuccess(
      ConcurrentComputationSynchronizer synchronizer,
      Object key,
      ConcurrentComputationSynchronizer$Computation computation,
      ResultWithExtra result) {
    synchronizer.onComputationSuccess(key, computation, result);
  }

  static void deliverFailure(
      ConcurrentComputationSynchronizer synchronizer,
      Object key,
      ConcurrentComputationSynchronizer$Computation computation,
      Throwable t) {
    synchronizer.onComputationFailure(key, computation, t);
  }

  /**
   * Compute is performed only for the first caller, every other caller reuses already scheduled
   * computation. If new caller's future is cancelled before the result is available, the result
   * won't be reused by this caller.
   * @param key computation's label
   * @param computation actual computation
   * @param executor executor which will provide the thread to perform computation
   * @return future container with the result, reused result or an exception thrown by either
   * caller's future cancellation or computation's future cancellation
   */
  public ListenableFuture<ResultWithExtra<CloseableReference<V>>> compute(
      K key,
      Callable<ResultWithExtra<CloseableReference<V>>> computation,
      ListeningExecutorService executor) {
    Preconditions.checkNotNull(key);
    Preconditions.checkNotNull(computation);
    Preconditions.checkNotNull(executor);

    return startOrJoinComputation(key, computation, executor);
  }

  private synchronized ListenableFuture<ResultWithExtra<CloseableReference<V>>>
      startOrJoinComputation(
        K key,
        Callable<ResultWithExtra<CloseableReference<V>>> computation,
        ListeningExecutorService executor) {
    // Each caller gets a separate future, so cancelling one leaves the other callers' futures
    // intact.
    SettableFuture<ResultWithExtra<CloseableReference<V>>> callerFuture = SettableFuture.create();

    ConcurrentComputationSynchronizer$Computation<V> state = this.computationsByKey.get(key);

    // Lookup and insert both happen under the instance lock, so two concurrent callers with one
    // key cannot both start a computation.
    if (state == null) {
      state = new ConcurrentComputationSynchronizer$Computation<V>();
      state.computationFuture = this.submitComputation(state, computation, executor);
      state.callerFutures.add(callerFuture);
      // The entry is in the map before the completion handler is attached, so the handler's
      // removeComputation always finds it.
      this.computationsByKey.put(key, state);
      this.attachCompletionHandler(state.computationFuture, key, state);
    } else {
      state.callerFutures.add(callerFuture);
    }
    this.addCleanupListener(callerFuture, key);

    return this.wrapCallerFuture(callerFuture, state);
  }

  /**
   * Wrap the caller-specific future (which can be canceled), so that cancellation affects only
   * caller-specific future without cancelling the main computation
   * @param callerFuture internal future to wrap
   * @param computation computation's specifics
   * @return wrapped caller-specific future
   */
  private ListenableFuture<ResultWithExtra<CloseableReference<V>>>
      wrapCallerFuture(
        ListenableFuture<ResultWithExtra<CloseableReference<V>>> callerFuture,
        ConcurrentComputationSynchronizer$Computation<V> computation) {
    return new ConcurrentComputationSynchronizer$1(this, callerFuture, computation);
  }

  /**
   * Run provided computation with a given executor, marking the computation as started
   * before the callable runs
   * @param computation computations' specifics such as its {@code Future}
   * @param computationCallable the actual computation
   * @param executor the one to run {@code computationCallable}'s call method on
   * @return The future performing the actual computation
   */
  private ListenableFuture<ResultWithExtra<CloseableReference<V>>> submitComputation(
      final ConcurrentComputationSynchronizer$Computation<V> computation,
      final Callable<ResultWithExtra<CloseableReference<V>>> computationCallable,
      ListeningExecutorService executor) {

    return executor.submit(
        new ConcurrentComputationSynchronizer$2(this, computation, computationCallable));
  }

  private void addCleanupListener(
      ListenableFuture<ResultWithExtra<CloseableReference<V>>> future,
      K key) {
    future.addListener(new ConcurrentComputationSynchronizer$3(this, future, key),
        MoreExecutors.directExecutor());
  }

  /**
   * Detach the given caller future from the computation for the given key, and cancel the
   * computation once no caller future is left
   */
  final void onFutureCancelled(ListenableFuture<?> future, K key) {
    boolean shouldCancelComputation = false;
    ConcurrentComputationSynchronizer$Computation<V> computation;
    synchronized (this) {
      computation = this.computationsByKey.get(key);

      // key can be already removed from the map by completed or failed computation
      if (computation == null) {
        return;
      }

      // remove() is false if this future was already detached, so a repeated notice changes
      // nothing. Only the last caller to leave cancels the shared computation.
      if (computation.callerFutures.remove(future) &&
          computation.callerFutures.isEmpty()) {
        // Removed before cancelling, so a new compute() for this key starts fresh instead of
        // joining the cancelled computation.
        this.removeComputation(key, computation);
        shouldCancelComputation = true;
      }

      if (!shouldCancelComputation) {
        return;
      }
    }
    // we are not holding the lock while cancelling computation
    computation.computationFuture.cancel(true);
  }

  private void attachCompletionHandler(
      ListenableFuture<ResultWithExtra<CloseableReference<V>>> computationFuture,
      K key,
      ConcurrentComputationSynchronizer$Computation<V> computation) {
    FutureUtils.addCallback(
        computationFuture,
        new ConcurrentComputationSynchronizer$4(this, key, computation),
        MoreExecutors.directExecutor());
  }

  /**
   * Remove computation from map, so that the next {@code compute()} call
   * creates a new computation, and notify all the {@code computation}'s
   * subscribers with the computed result exactly once if they did not cancel their futures
   * @param key computation's keys
   * @param computation computations' state
   * @param result result of the computation
   */
  private void onComputationSuccess(
      K key,
      ConcurrentComputationSynchronizer$Computation<V> computation,
      ResultWithExtra<CloseableReference<V>> result) {
    // Removed first, so callers arriving from now on start a new computation rather than joining
    // one whose result is already being handed out.
    this.removeComputation(key, computation);

    // With a null value there is no reference to clone, so every caller gets the same result
    // object.
    if (result.value == null) {  // no reference to share
      for (SettableFuture<ResultWithExtra<CloseableReference<V>>> future :
          computation.callerFutures) {
        future.set(result);
      }
      return;
    }

    for (SettableFuture<ResultWithExtra<CloseableReference<V>>> future :
        computation.callerFutures) {
      // One clone per caller, and the original is closed after the loop, so each caller owns
      // exactly one reference. For example, 3 callers take 3 clones and the original is closed. If
      // set fails because that caller already finished or cancelled, its clone is closed here so
      // it is not leaked.
      CloseableReference<V> refCopy = result.value.cloneReference();
      if (!future.set(ResultWithExtra.of(refCopy, result.extra))) {
        refCopy.close();
      }
    }
    result.value.close();
  }

  private void onComputationFailure(
      K key,
      ConcurrentComputationSynchronizer$Computation<V> computation,
      Throwable t) {
    // Removed first so a later compute() retries. Every remaining caller gets the same throwable.
    this.removeComputation(key, computation);

    for (SettableFuture<ResultWithExtra<CloseableReference<V>>> future :
        computation.callerFutures) {
      future.setException(t);
    }
  }

  private synchronized void removeComputation(
      K key,
      ConcurrentComputationSynchronizer$Computation<V> computation) {
    // Removes the entry only if it still maps to this computation. A newer computation under the
    // same key stays in place.
    if (this.computationsByKey.get(key) == computation) {
      this.computationsByKey.remove(key);
    }
  }
}
