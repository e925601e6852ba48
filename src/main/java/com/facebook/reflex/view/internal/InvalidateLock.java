package com.facebook.reflex.view.internal;

/**
 * Held while the view tree is being drawn; invalidations that arrive meanwhile are only recorded,
 * not forwarded to the host, so that a draw does not schedule another draw of itself.
 */
public class InvalidateLock {
  private int holdCount;

  public synchronized void lock() {
    holdCount++;
  }

  public synchronized void unlock() {
    if (holdCount == 0) {
      throw new IllegalStateException("InvalidateLock is not held");
    }
    holdCount--;
  }

  public synchronized boolean isLocked() {
    return holdCount > 0;
  }
}
