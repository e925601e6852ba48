package com.facebook.common.futures;

import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

/**
 * Passes the result of the future it is added to on to a chained future: a success sets it, a
 * failure sets its exception.
 */
public class ChainableFutureCallback<V> implements FutureCallback<V> {
  private final AbstractChainableFuture<V> chainedFuture;

  public ChainableFutureCallback(AbstractChainableFuture<V> chainedFuture) {
    this.chainedFuture = chainedFuture;
  }

  @Override
  public void onSuccess(@Nullable V result) {
    chainedFuture.set(result);
  }

  @Override
  public void onFailure(Throwable throwable) {
    chainedFuture.setException(throwable);
  }
}
