package com.facebook.imagepipeline.concurrent;

import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.util.concurrent.SettableFuture;

/**
 * A client's place in a {@link FutureLock}: the future set when it gets the lock, and the
 * priority it waits at.
 */
class FutureWithPriority {
  final SettableFuture<Void> future;
  Priority priority;

  FutureWithPriority(SettableFuture<Void> future, Priority priority) {
    this.future = future;
    this.priority = priority;
  }
}
