package com.facebook.widget;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners a view calls after each draw.
 */
public class OnDrawListenerSet {

  /**
   * Hears a view's draws.
   */
  public interface OnDrawListener {
    /**
     * Returns true when the listener wants no more calls; it is then removed.
     */
    boolean onDraw();
  }

  private final CopyOnWriteArraySet<OnDrawListener> listeners =
      new CopyOnWriteArraySet<OnDrawListener>();

  public void addListener(OnDrawListener listener) {
    listeners.add(listener);
  }

  public void removeListener(OnDrawListener listener) {
    listeners.remove(listener);
  }

  public boolean isEmpty() {
    return listeners.isEmpty();
  }

  public void dispatchOnDraw() {
    for (OnDrawListener listener : listeners) {
      if (listener.onDraw()) {
        listeners.remove(listener);
      }
    }
  }
}
