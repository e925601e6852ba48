package com.facebook.http.common;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Lets the owner of a request stop it while it is being sent.
 */
public class FbHttpRequestCancelTrigger {
  private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();
  private volatile boolean cancelled;

  public void cancel() {
    cancelled = true;
    for (Runnable listener : listeners) {
      listener.run();
    }
  }

  public boolean isCancelled() {
    return cancelled;
  }

  /** Runs the listener on cancel, or right away if already cancelled. */
  public void addListener(Runnable listener) {
    listeners.add(listener);
    if (cancelled) {
      listener.run();
    }
  }
}
