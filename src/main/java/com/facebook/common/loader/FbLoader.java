package com.facebook.common.loader;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Loads data for given parameters in the background and tells its callback, on the UI thread,
 * how the load goes.
 */
public interface FbLoader<PARAMS, RESULT, ERROR> {
  void setCallback(Callback<PARAMS, RESULT, ERROR> callback);

  void cancel();

  interface Callback<PARAMS, RESULT, ERROR> {
    void onLoadStarted(PARAMS params, ListenableFuture<?> future);

    /**
     * A result before the final one (for example from a cache); the load goes on.
     */
    default void onNewResult(PARAMS params, RESULT result) {
    }

    void onLoadSucceeded(PARAMS params, RESULT result);

    void onLoadFailed(PARAMS params, ERROR error);
  }
}
