package com.facebook.imagepipeline.common;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The future a caller gets: cancelling it cancels only this caller's wait (the cleanup listener
 * then detaches it), never the shared computation directly.
 */
class ConcurrentComputationSynchronizer$1 extends ForwardingListenableFuture {
  final ConcurrentComputationSynchronizer synchronizer;
  final ListenableFuture callerFuture;
  final ConcurrentComputationSynchronizer$Computation computation;

  ConcurrentComputationSynchronizer$1(
      ConcurrentComputationSynchronizer synchronizer,
      ListenableFuture callerFuture,
      ConcurrentComputationSynchronizer$Computation computation) {
    this.synchronizer = synchronizer;
    this.callerFuture = callerFuture;
    this.computation = computation;
  }

  @Override
  protected ListenableFuture delegate() {
    return callerFuture;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // The caller's own future never runs anything, so interrupting means nothing here.
    return callerFuture.cancel(false);
  }
}
