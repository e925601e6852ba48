/*
 * Queues fetch requests and hands them to NetworkFetchOperation, at most MAX_RUNNING_FETCHES at a
 * time. execute adds a PendingFetch to a priority queue and calls startFetches, which drains the
 * queue while slots are free. Each started fetch calls onFetchDone when it finishes, which frees
 * its slot and drains the queue again. The queue, the running count and the sequence counter are
 * guarded by the instance lock, while the network call itself is made outside the lock.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.PriorityQueue;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A network fetch that waits its turn: at most a few fetches run at once, and the waiting ones
 * start highest priority first (in the order they came within a priority). A fetch cancelled
 * while it waits never starts.
 */
@Singleton
public class PrioritizableNetworkFetchOperation implements Operation<
    Void, PrioritizableNetworkFetchOperation$Payload, CloseableReference<PooledByteBuffer>> {
  /**
   * Example: with 3 fetches running, a fourth waits in the queue until one of them succeeds or
   * fails.
   */
  @VisibleForTesting static final int MAX_RUNNING_FETCHES = 3;

  private static PrioritizableNetworkFetchOperation instance;

  private final NetworkFetchOperation networkFetchOperation;

  @GuardedBy("this") private final PriorityQueue<PendingFetch> pendingFetches =
      new PriorityQueue<PendingFetch>();
  /**
   * Counts fetches handed to the network operation that have not finished yet. Fetches cancelled
   * while waiting are never counted.
   */
  @GuardedBy("this") private int runningFetches;
  /**
   * Grows by one per execute, so fetches of equal priority keep their arrival order.
   */
  @GuardedBy("this") private long nextSequenceNumber;

  /**
   * Returns null when nothing is built yet and the injector is null. The NetworkFetchOperation
   * comes from the application injector.
   */
  public static synchronized PrioritizableNetworkFetchOperation getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null && injector != null) {
      instance = new PrioritizableNetworkFetchOperation(
          injector.getApplicationInjector().getInstance(NetworkFetchOperation.class));
    }
    return instance;
  }

  @Inject
  public PrioritizableNetworkFetchOperation(NetworkFetchOperation networkFetchOperation) {
    this.networkFetchOperation = networkFetchOperation;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      @Nullable Void input, PrioritizableNetworkFetchOperation$Payload payload, Priority priority) {
    PendingFetch pendingFetch;
    synchronized (this) {
      pendingFetch = new PendingFetch(payload, priority, nextSequenceNumber++);
      pendingFetches.add(pendingFetch);
    }
    startFetches();
    // The caller gets the pending future at once. It stays unset until the fetch is started and
    // completes.
    return pendingFetch.result;
  }

  private void startFetches() {
    while (true) {
      final PendingFetch next;
      synchronized (this) {
        // Stops when every slot is taken or nothing is waiting.
        if (runningFetches >= MAX_RUNNING_FETCHES || pendingFetches.isEmpty()) {
          return;
        }
        next = pendingFetches.poll();
        // A fetch cancelled while waiting is dropped without using a slot, and the loop moves on
        // to the next one.
        if (next.result.isCancelled()) {
          continue;
        }
        // The slot is reserved inside the lock, before the call, so concurrent startFetches calls
        // can't go over the limit.
        runningFetches++;
      }
      // Only the uri and caller context are passed on to the network operation.
      ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> fetch =
          networkFetchOperation.execute(
              null,
              new NetworkFetchOperation.Payload(next.payload.uri, next.payload.callerContext),
              next.priority);
      // setFuture makes the caller's future complete with the fetch's result. From this point,
      // cancelling the caller's future also cancels the fetch.
      next.result.setFuture(fetch);
      // Success and failure both free the slot. With the direct executor, the callback runs on the
      // thread that completes the fetch. If the fetch is already done, it runs right here, and
      // onFetchDone then calls startFetches again from inside this loop.
      Futures.addCallback(fetch, new FutureCallback<Object>() {
        @Override
        public void onSuccess(@Nullable Object result) {
          onFetchDone();
        }

        @Override
        public void onFailure(Throwable t) {
          onFetchDone();
        }
      }, MoreExecutors.directExecutor());
    }
  }

  /**
   * Frees the slot under the lock, then drains outside it, so the freed slot goes at once to the
   * next waiting fetch.
   */
  private void onFetchDone() {
    synchronized (this) {
      runningFetches--;
    }
    startFetches();
  }

  private static class PendingFetch implements Comparable<PendingFetch> {
    final PrioritizableNetworkFetchOperation$Payload payload;
    final Priority priority;
    final long sequenceNumber;
    final SettableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> result =
        SettableFuture.create();

    PendingFetch(
        PrioritizableNetworkFetchOperation$Payload payload, Priority priority, long sequenceNumber) {
      this.payload = payload;
      // A null priority is queued as MEDIUM.
      this.priority = priority == null ? Priority.MEDIUM : priority;
      this.sequenceNumber = sequenceNumber;
    }

    /**
     * The queue polls the smallest element first. For different priorities, the one with the
     * larger ordinal comes first, because other.ordinal minus this ordinal is negative for it. For
     * equal priorities, the lower sequence number, which is the earlier call, comes first.
     */
    @Override
    public int compareTo(PendingFetch other) {
      if (priority != other.priority) {
        return other.priority.ordinal() - priority.ordinal();
      }
      return Long.compare(sequenceNumber, other.sequenceNumber);
    }
  }
}
