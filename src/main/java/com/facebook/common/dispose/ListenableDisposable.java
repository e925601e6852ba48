package com.facebook.common.dispose;

/**
 * Something that holds on to resources until it is disposed (a running task, a subscription).
 */
public interface ListenableDisposable {
  void dispose();

  boolean isDisposed();
}
