/*
 * State of a marker that is running, reused through a static free list capped at 500 entries:
 * obtain pops and resets a pooled instance or allocates a new one, and recycle pushes one back.
 * Annotations are kept as one flat list of alternating keys and values.
 */
package com.facebook.quicklog;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/** Pooled state of a marker that has started and not yet ended. */
public class QuickEvent {
  int eventId;
  int sampleRate;
  int traceId;
  long markerTime;
  long startClock;
  ArrayList<String> annotations = null;

  boolean flagged;

  private QuickEvent nextPooled;

  private static QuickEvent sPool = null;
  private static int sObtainCount = 0;
  private static int sRecycleCount = 0;
  private static int sCreateCount = 0;
  private static int sPoolSize = 0;
  private static final int sMaxPoolSize = 500;

  private static final Object sPoolLock = new Object();

  public static QuickEvent obtain() {
    ++sObtainCount;
    synchronized(sPoolLock) {
      if (sPool != null) {
        QuickEvent result = sPool;
        sPool = sPool.getNext();
        sPoolSize--;
        // reset leaves traceId unchanged, and MarkersManager.putEvent sets it. The annotation list
        // stays allocated but is emptied.
        result.reset();
        return result;
      }
    }

    ++sCreateCount;
    return new QuickEvent();
  }

  public static void recycle(QuickEvent event) {
    ++sRecycleCount;
    synchronized(sPoolLock) {
      // Once 500 are pooled, the event is not kept and is left to the garbage collector.
      if (sPoolSize < sMaxPoolSize) {
        event.setNext(sPool);
        sPool = event;
        ++sPoolSize;
      }
    }
  }

  QuickEvent() {
    reset();
  }

  void reset() {
    eventId = 0;
    markerTime = 0;
    startClock = 0;
    sampleRate = 0;
    nextPooled = null;
    flagged = false;
    if (annotations != null) {
      annotations.clear();
    }
  }

  /**
   * Null for an event that was never annotated; addTags skips a null list.
   */
  List<String> getAnnotations() {
    return annotations;
  }

  // Pool manipulation methods

  void setNext(QuickEvent next) {
    nextPooled = next;
  }

  QuickEvent getNext() {
    return nextPooled;
  }

  public void addAnnotation(String key, String value) {
    // The list is created on the first annotation only.
    if (annotations == null) {
      annotations = Lists.newArrayList();
    }

    // Key then value, e.g. addAnnotation("tag", "warm") appends two entries that later become one
    // parameter.
    annotations.add(key);
    annotations.add(value);
  }
}
