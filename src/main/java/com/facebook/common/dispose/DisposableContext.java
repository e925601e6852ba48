package com.facebook.common.dispose;

/**
 * A component with a lifetime (an activity, a service) that disposes what is registered with it
 * when it ends.
 */
public interface DisposableContext {
  void registerDisposable(ListenableDisposable disposable);
}
