package com.facebook.common.futures;

import com.google.common.util.concurrent.AbstractFuture;

import javax.annotation.Nullable;

/**
 * A future that another future's callback completes ({@link ChainableFutureCallback}). Cancelling
 * it runs {@link #onCancelled()}, where a subclass lets go of the work it chains to.
 */
public abstract class AbstractChainableFuture<V> extends AbstractFuture<V> {

  @Override
  public boolean set(@Nullable V value) {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    if (!super.cancel(mayInterruptIfRunning)) {
      return false;
    }
    onCancelled();
    return true;
  }

  /** Called once, when this future is cancelled. */
  protected void onCancelled() {
  }
}
