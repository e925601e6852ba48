package com.facebook.ui.futures;

import com.facebook.common.futures.FutureAndCallbackHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
}
