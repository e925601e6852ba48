package com.facebook.common.futures;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A pending future together with the callback waiting for it, so that both can be given up at
 * once: cancelling cancels the future and, when the callback can be disposed, disposes it so it
 * is not called.
 */
public class FutureAndCallbackHolder<T> {
  public final ListenableFuture<T> future;
  public final FutureCallback<T> callback;

  public FutureAndCallbackHolder(ListenableFuture<T> future, FutureCallback<T> callback) {
    this.future = future;
    this.callback = callback;
  }

  public static <T> FutureAndCallbackHolder<T> of(
      ListenableFuture<T> future, FutureCallback<T> callback) {
    return new FutureAndCallbackHolder<T>(future, callback);
  }

  public static <T> FutureAndCallbackHolder<T> create(
      ListenableFuture<T> future, FutureCallback<T> callback) {
    return of(future, callback);
  }

  public ListenableFuture<T> getFuture() {
    return future;
  }

  public FutureCallback<T> getCallback() {
    return callback;
  }

  public void cancel(boolean mayInterruptIfRunning) {
    if (callback instanceof DisposableFutureCallback) {
      ((DisposableFutureCallback<T>) callback).dispose();
    }
    future.cancel(mayInterruptIfRunning);
  }
}
