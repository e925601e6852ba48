/*
 * Attaches Guava future callbacks through an executor that runs them inline when already on the
 * main looper and otherwise posts them to a main-thread Handler.
 */
package com.facebook.video.player;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Runs future callbacks on the main thread, where the player's views may be touched.
 */
class FullScreenVideoPlayer$FutureCallbackRunner {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final Executor mainExecutor = new Executor() {
    @Override
    public void execute(Runnable command) {
      // Inline on the main thread, a callback added to an already-done future runs before
      // addCallback returns, with no post delay.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        command.run();
      } else {
        mainHandler.post(command);
      }
    }
  };

  public <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback) {
    Futures.addCallback(future, callback, mainExecutor);
  }
}
