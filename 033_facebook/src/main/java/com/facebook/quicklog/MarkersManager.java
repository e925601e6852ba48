/*
 * Keeps running markers in a sparse array keyed by the marker id combined with an instance id, so
 * one id with different instance ids maps to different keys. Every read and write of the array
 * happens while holding lock.
 */
package com.facebook.quicklog;

import android.support.v4.util.SparseArrayCompat;

import javax.annotation.concurrent.GuardedBy;

class MarkersManager {
  private final SparseArrayCompat<QuickEvent> events = new SparseArrayCompat<QuickEvent>();

  @GuardedBy("mLock")
  private final Object lock = new Object();

  /**
   * With instance id 0 the key equals the marker id, e.g. makeKey(7, 0) is 7, which is the key
   * used by every call that passes no instance.
   */
  private static int makeKey(int id, int instanceId) {
    return id ^ instanceId;
  }

  public void putEvent(int id, int instanceId, QuickEvent quickEvent, int activeTrace) {
    final int key = makeKey(id, instanceId);
    quickEvent.traceId = activeTrace;

    synchronized (lock) {
      int index = events.indexOfKey(key);
      // A marker with this key is already running: recycle its event and replace it.
      if (index >= 0) {
        // The replaced event is returned to the QuickEvent pool, so its earlier start time and
        // annotations are dropped.
        QuickEvent.recycle(events.valueAt(index));
        events.setValueAt(index, quickEvent);
      } else {
        events.put(key, quickEvent);
      }
    }
  }

  public QuickEvent getEvent(int id, int instanceId) {
    synchronized (lock) {
      return events.get(makeKey(id, instanceId));
    }
  }

  public QuickEvent removeEvent(int id, int instanceId) {
    final int key = makeKey(id, instanceId);

    synchronized (lock) {
      // Null when no marker with this key is running, and the remove is then a no-op.
      final QuickEvent event = events.get(key);
      events.remove(key);
      return event;
    }
  }
}
