package com.facebook.common.futures;

import com.google.common.base.Function;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/**
 * Shorthands over Guava's {@link Futures} for the app's common cases: mapping and listening on
 * the thread that completes the future.
 */
public final class FbFutures {
  private FbFutures() {
  }

  /**
   * A future of {@code function} applied to the result of {@code input}. The function runs on the
   * thread that completes {@code input}, so it must be quick; a failure of {@code input} or an
   * exception from the function fails the returned future. Cancelling the returned future cancels
   * {@code input}.
   */
  public static <I, O> ListenableFuture<O> transform(
      ListenableFuture<I> input, Function<? super I, ? extends O> function) {
    return Futures.transform(input, function, MoreExecutors.directExecutor());
  }

  /** Like {@link #transform(ListenableFuture, Function)}, running the function on {@code executor}. */
  public static <I, O> ListenableFuture<O> transform(
      ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
    return Futures.transform(input, function, executor);
  }

  /** Calls {@code callback} on the thread that completes {@code future}. */
  public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback) {
    Futures.addCallback(future, callback, MoreExecutors.directExecutor());
  }
}
