package com.facebook.common.futures;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/**
 * Helpers over listenable futures.
 */
public final class FutureUtils {
  private FutureUtils() {
  }

  /**
   * Calls the callback with the future's outcome, on the executor.
   */
  public static <V> void addCallback(
      ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
    Futures.addCallback(future, callback, executor);
  }

  /**
   * Calls the callback with the future's outcome, on the thread that completes the future.
   */
  public static <V> void addCallback(
      ListenableFuture<V> future, FutureCallback<? super V> callback) {
    Futures.addCallback(future, callback, MoreExecutors.directExecutor());
  }
}
