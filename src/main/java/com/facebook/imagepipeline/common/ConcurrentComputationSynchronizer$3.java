package com.facebook.imagepipeline.common;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs when a caller's future is done; a cancelled one is detached from its computation.
 */
class ConcurrentComputationSynchronizer$3 implements Runnable {
  final ConcurrentComputationSynchronizer synchronizer;
  final ListenableFuture future;
  final Object key;

  ConcurrentComputationSynchronizer$3(
      ConcurrentComputationSynchronizer synchronizer, ListenableFuture future, Object key) {
    this.synchronizer = synchronizer;
    this.future = future;
    this.key = key;
  }

  @Override
  public void run() {
    if (future.isCancelled()) {
      synchronizer.onFutureCancelled(future, key);
    }
  }
}
