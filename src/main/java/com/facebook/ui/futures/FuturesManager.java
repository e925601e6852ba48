package com.facebook.ui.futures;

import android.os.Handler;
import android.os.Looper;

import com.facebook.common.futures.FutureAndCallbackHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Keeps the pending futures of a screen with their callbacks, so that all of them can be
 * cancelled when the screen goes away.
 */
public class FuturesManager {
  private final List<FutureAndCallbackHolder<?>> holders = new ArrayList<>();

  /** Every screen gets a manager of its own. */
  public static FuturesManager getInstance(InjectorLike injector) {
    return new FuturesManager();
  }

  public synchronized void addHolder(FutureAndCallbackHolder<?> holder) {
    holders.add(holder);
  }

  /**
   * Keeps the future with its callback until it is done, and then calls the callback on the main
   * thread; after cancelAll a disposable callback is disposed and hears nothing more.
   */
  public <T> void addCallback(final ListenableFuture<T> future, final FutureCallback<T> callback) {
    addHolder(FutureAndCallbackHolder.of(future, callback));
    Futures.addCallback(future, new FutureCallback<T>() {
      @Override
      public void onSuccess(T result) {
        removeFuture(future);
        callback.onSuccess(result);
      }

      @Override
      public void onFailure(Throwable t) {
        removeFuture(future);
        callback.onFailure(t);
      }
    }, MainThreadExecutor.INSTANCE);
  }

  /** Stops keeping the future, e.g. once it has finished. */
  public synchronized void removeFuture(ListenableFuture<?> future) {
    for (Iterator<FutureAndCallbackHolder<?>> it = holders.iterator(); it.hasNext(); ) {
      if (it.next().future == future) {
        it.remove();
      }
    }
  }

  /** Cancels every kept future; their callbacks get nothing more. */
  public void cancelAll() {
    List<FutureAndCallbackHolder<?>> cancelled;
    synchronized (this) {
      cancelled = new ArrayList<FutureAndCallbackHolder<?>>(holders);
      holders.clear();
    }
    for (FutureAndCallbackHolder<?> holder : cancelled) {
      holder.cancel(true);
    }
  }

  /** Runs at once on the main thread, else posts there. */
  private enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable runnable) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        runnable.run();
      } else {
        new Handler(Looper.getMainLooper()).post(runnable);
      }
    }
  }
}
