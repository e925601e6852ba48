package com.facebook.common.futures;

import com.google.common.util.concurrent.FutureCallback;

/**
 * A future callback that its owner can switch off, e.g. when the screen that waits for the
 * result goes away.
 */
public interface DisposableFutureCallback<T> extends FutureCallback<T> {
  void dispose();

  boolean isDisposed();
}
