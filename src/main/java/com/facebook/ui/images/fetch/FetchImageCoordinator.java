package com.facebook.ui.images.fetch;

import com.google.common.util.concurrent.FutureCallback;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps track of the callbacks waiting on image fetches. A registered callback is handed back
 * wrapped; the wrapper passes the result on only while the callback is still registered, so a
 * view that let go of its image (unregisterCallback) is not updated by a late fetch.
 */
@Singleton
public class FetchImageCoordinator {
  private final Map<FutureCallback<?>, Boolean> registeredCallbacks =
      Collections.synchronizedMap(new WeakHashMap<FutureCallback<?>, Boolean>());

  @Inject
  public FetchImageCoordinator() {
  }

  /** Registers the callback; the returned callback is the one to add to the fetch's future. */
  public <T> FutureCallback<T> registerCallback(final FutureCallback<T> callback) {
    registeredCallbacks.put(callback, Boolean.TRUE);
    return new FutureCallback<T>() {
      @Override
      public void onSuccess(@Nullable T result) {
        if (registeredCallbacks.remove(callback) != null) {
          callback.onSuccess(result);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        if (registeredCallbacks.remove(callback) != null) {
          callback.onFailure(throwable);
        }
      }
    };
  }

  /** The callback is no longer called by the wrapper registerCallback returned for it. */
  public void unregisterCallback(FutureCallback<?> callback) {
    registeredCallbacks.remove(callback);
  }
}
