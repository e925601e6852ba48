/*
 * Holds the UI trace state that loggers read: activeCount serves as the trace id given to markers
 * and, when nonzero, shows that tracing is on. It also keeps sparse arrays of events and
 * annotations, a free list, a sequence counter and a Random.
 */
package com.facebook.quicklog;

import android.support.v4.util.SparseArrayCompat;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.LinkedList;
import java.util.Random;

public class UITracesManager {
  private final SparseArrayCompat<QuickEvent> events = new SparseArrayCompat<>();
  private final LinkedList<QuickEvent> pool = Lists.newLinkedList();
  private final SparseArrayCompat<ImmutableList<String>> annotations = new SparseArrayCompat<>();
  private int sequence = 0;
  private int activeCount = 0;
  private final Random random = new Random();

  UITracesManager() {

  }

  /**
   * True whenever activeCount is nonzero, which makes RealQuickPerformanceLogger keep sampled-out
   * events.
   */
  public boolean isTracing() {
    return activeCount!=0;
  }

  public int getActiveCount() {
    return activeCount;
  }
}
