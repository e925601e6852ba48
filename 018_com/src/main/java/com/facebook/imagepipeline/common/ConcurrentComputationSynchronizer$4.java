/*
 * Completion callback for a computation's future that carries the key and state the synchronizer
 * needs. It routes success or failure into the synchronizer through its static deliver methods.
 */
package com.facebook.imagepipeline.common;

import com.facebook.common.util.ResultWithExtra;
import com.google.common.util.concurrent.FutureCallback;

class ConcurrentComputationSynchronizer$4 implements FutureCallback {
  final ConcurrentComputationSynchronizer$Computation computation;
  final Object key;
  final ConcurrentComputationSynchronizer synchronizer;

  ConcurrentComputationSynchronizer$4(
      ConcurrentComputationSynchronizer synchronizer,
      Object key,
      ConcurrentComputationSynchronizer$Computation computation) {
    this.synchronizer = synchronizer;
    this.key = key;
    this.computation = computation;
  }

  /**
   * The result is cast to ResultWithExtra, the type the submitted callable returns.
   */
  public void onSuccess(Object result) {
    this.handleResult((ResultWithExtra) result);
  }

  public void handleResult(
      ResultWithExtra result) {
    // The synchronizer removes the key and hands each waiting caller future a cloned reference of
    // the result.
    ConcurrentComputationSynchronizer.deliverSuccess(this.synchronizer, this.key, this.computation, result);
  }

  public void onFailure(Throwable t) {
    // Every caller future still attached receives the same throwable.
    ConcurrentComputationSynchronizer.deliverFailure(this.synchronizer, this.key, this.computation, t);
  }
}
