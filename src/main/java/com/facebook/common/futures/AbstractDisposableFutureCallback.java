package com.facebook.common.futures;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;

/**
 * A future callback that does nothing once disposed. A success goes to onSuccessfulResult, a
 * cancellation to onCancel and any other failure to onNonCancellationFailure.
 */
public abstract class AbstractDisposableFutureCallback<T> implements DisposableFutureCallback<T> {
  private volatile boolean disposed;

  @Override
  public final void onSuccess(T result) {
    if (!disposed) {
      onSuccessfulResult(result);
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {
    if (disposed) {
      return;
    }
    if (throwable instanceof CancellationException) {
      onCancel((CancellationException) throwable);
    } else {
      onNonCancellationFailure(throwable);
    }
  }

  /**
   * A disposable callback that hands a success or a failure to the given callback; a
   * cancellation goes nowhere.
   */
  public static <T> AbstractDisposableFutureCallback<T> wrap(final FutureCallback<T> callback) {
    return new AbstractDisposableFutureCallback<T>() {
      @Override
      protected void onSuccessfulResult(T result) {
        callback.onSuccess(result);
      }

      @Override
      protected void onNonCancellationFailure(Throwable throwable) {
        callback.onFailure(throwable);
      }
    };
  }

  protected abstract void onSuccessfulResult(T result);

  protected abstract void onNonCancellationFailure(Throwable throwable);

  /** The future was cancelled; nothing happens unless a subclass says so. */
  protected void onCancel(CancellationException exception) {
  }

  @Override
  public void dispose() {
    disposed = true;
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }
}
