package com.facebook.imagepipeline.common;

import com.facebook.common.util.ResultWithExtra;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.Closeable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One running computation of a {@link ConcurrentComputationSynchronizer}: its future, the futures
 * of the callers waiting for it, and whether it has started to run. Guarded by the synchronizer.
 */
class ConcurrentComputationSynchronizer$Computation<V extends Closeable> {
  ListenableFuture<ResultWithExtra<CloseableReference<V>>> computationFuture;
  final Set<SettableFuture<ResultWithExtra<CloseableReference<V>>>> callerFutures =
      new LinkedHashSet<SettableFuture<ResultWithExtra<CloseableReference<V>>>>();
  boolean started;
}
