package com.facebook.systrace;

import android.os.Trace;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the trace's metadata current: the first time a thread does traced work while a trace is
 * being taken, a section named for the thread marks it, so the trace shows which thread is which.
 */
public final class SystraceMetadata {

  private static final Set<Thread> namedThreads =
      Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Thread, Boolean>()));

  private SystraceMetadata() {
  }

  public static void update() {
    if (!Systrace.isTracing()) {
      return;
    }
    Thread thread = Thread.currentThread();
    if (namedThreads.add(thread)) {
      Trace.beginSection("thread_name: " + thread.getName());
      Trace.endSection();
    }
  }
}
