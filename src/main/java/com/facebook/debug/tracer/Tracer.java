package com.facebook.debug.tracer;

import android.os.SystemClock;

import com.facebook.debug.log.BLog;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

/**
 * Times nested sections of work on a thread. start() opens a section and stop() closes the
 * innermost one; each closed section that took at least the threshold is written to the thread's
 * trace, indented by its depth, with the comments added while it ran. logTrace() writes the trace
 * to the log and clears it; discardTrace() clears it.
 */
public class Tracer {
  private static final String TAG = "Tracer";

  private static volatile long sThresholdMs = 0;

  private static final ThreadLocal<Deque<Tracer>> sOpen = new ThreadLocal<Deque<Tracer>>() {
    @Override
    protected Deque<Tracer> initialValue() {
      return new ArrayDeque<Tracer>();
    }
  };

  private static final ThreadLocal<StringBuilder> sTrace = new ThreadLocal<StringBuilder>() {
    @Override
    protected StringBuilder initialValue() {
      return new StringBuilder();
    }
  };

  private final String mName;
  private final long mStartMs;
  private final int mDepth;
  private final StringBuilder mComments = new StringBuilder();

  private Tracer(String name, int depth) {
    this.mName = name;
    this.mDepth = depth;
    this.mStartMs = SystemClock.elapsedRealtime();
  }

  /**
   * Sections shorter than the threshold are left out of the trace.
   */
  public static void setThreshold(long thresholdMs) {
    sThresholdMs = thresholdMs;
  }

  public static Tracer start(String name) {
    Deque<Tracer> open = sOpen.get();
    Tracer tracer = new Tracer(name, open.size());
    open.push(tracer);
    return tracer;
  }

  public static Tracer start(String format, Object... args) {
    return start(String.format(Locale.US, format, args));
  }

  /**
   * Closes the innermost open section of this thread.
   * @return its time in ms, or -1 when no section was open
   */
  public static long stop() {
    return stopWithThreshold(sThresholdMs);
  }

  public static long stopWithThreshold(long thresholdMs) {
    Tracer tracer = sOpen.get().poll();
    if (tracer == null) {
      return -1;
    }
    long elapsed = tracer.elapsed();
    if (elapsed >= thresholdMs) {
      StringBuilder trace = sTrace.get();
      for (int i = 0; i < tracer.mDepth; i++) {
        trace.append("  ");
      }
      trace.append(tracer.mName).append(": ").append(elapsed).append(" ms");
      if (tracer.mComments.length() > 0) {
        trace.append(" (").append(tracer.mComments).append(')');
      }
      trace.append('\n');
    }
    return elapsed;
  }

  /**
   * Milliseconds since this section started.
   */
  public long elapsed() {
    return SystemClock.elapsedRealtime() - mStartMs;
  }

  /**
   * Adds a comment to the innermost open section of this thread.
   */
  public static void addComment(String comment) {
    Tracer tracer = sOpen.get().peek();
    if (tracer != null) {
      if (tracer.mComments.length() > 0) {
        tracer.mComments.append("; ");
      }
      tracer.mComments.append(comment);
    }
  }

  public static void addComment(String format, Object... args) {
    addComment(String.format(Locale.US, format, args));
  }

  /**
   * Writes this thread's trace to the log at the priority, each line after the prefix, and clears
   * it.
   */
  public static void log(int priority, String prefix) {
    StringBuilder trace = sTrace.get();
    if (trace.length() > 0 && BLog.isLoggable(priority)) {
      for (String line : trace.toString().split("\n")) {
        android.util.Log.println(priority, TAG, prefix + line);
      }
    }
    trace.setLength(0);
  }

  public static void logTrace(Class<?> tag) {
    log(android.util.Log.DEBUG, "[" + tag.getSimpleName() + "] ");
  }

  public static void discardTrace() {
    sTrace.get().setLength(0);
  }
}
