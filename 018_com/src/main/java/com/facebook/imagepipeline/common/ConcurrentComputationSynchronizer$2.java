/*
 * Callable submitted for a computation that sets the computation's started flag under the
 * synchronizer's lock before running the wrapped callable and returning its result.
 */
package com.facebook.imagepipeline.common;

import com.facebook.common.util.ResultWithExtra;

import java.util.concurrent.Callable;

/**
 * Sets started flag
 */
class ConcurrentComputationSynchronizer$2 implements Callable {
  final ConcurrentComputationSynchronizer$Computation computation;
  final Callable callable;
  final ConcurrentComputationSynchronizer synchronizer;

  ConcurrentComputationSynchronizer$2(
      ConcurrentComputationSynchronizer synchronizer,
      ConcurrentComputationSynchronizer$Computation computation,
      Callable callable) {
    this.synchronizer = synchronizer;
    this.computation = computation;
    this.callable = callable;
  }

  public Object call() throws Exception {
    return this.callAndMarkStarted();
  }

  public ResultWithExtra callAndMarkStarted() throws Exception {
    synchronized (this.synchronizer) {
      // The flag is set under the same lock that guards the synchronizer's map, so code holding
      // that lock sees a consistent value.
      computation.started = true;
    }
    // Any exception thrown here propagates out of call and fails the computation's future.
    return (ResultWithExtra) this.callable.call();
  }
}
