package com.facebook.common.executors;

import com.facebook.common.time.MonotonicClock;
import com.facebook.debug.log.BLog;
import com.facebook.debug.log.LogPrefixer;
import com.facebook.debug.tracer.Tracer;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;

/**
 * A traced Callable that also carries a delegate.
 * The delegate Callable is called within a 'Tracer.start'/'tracer.stop' block.
 */
public class TracedCallable<V> implements ProvidesName, Callable<V> {

  private final Callable<V> delegate;
  private final Class<?> callerClass;
  private final MonotonicClock clock;
  /**
   * Taken at construction, so queue time counts from creation rather than submission.
   */
  private final long creationTime;

  // runStart >= creationTime, this time is used to track queue time
  private long runStartTime = UNSET_START;
  /**
   * Marks "not yet run"; getQueuedTime rejects any negative start.
   */
  private static final long UNSET_START = -1;

  @Nullable
  private String tag;

  @VisibleForTesting
  TracedCallable(Callable<V> delegate, Class<?> callerClass, MonotonicClock clock) {
    this.delegate = Preconditions.checkNotNull(delegate);
    this.callerClass = Preconditions.checkNotNull(callerClass);
    this.clock = Preconditions.checkNotNull(clock);
    creationTime = clock.now();
  }

  public static <T> TracedCallable<T> create(Callable<T> callable, Class<?> callerClass, MonotonicClock clock) {
    return new TracedCallable<T>(callable, callerClass, clock);
  }

  /**
   * Prefers the delegate's own name and falls back to the caller's simple class name.
   */
  @Override
  public String getName() {
    return delegate instanceof ProvidesName
        ? ((ProvidesName) delegate).getName()
        : callerClass.getSimpleName();
  }

  /**
   * Annotates the TracedCallable with a String tag to provide more context in the 'Tracer.start'/'tracer.stop()' trace
   */
  public void setTag(@Nullable String tag) {
    this.tag = tag;
  }

  /**
   * The time between the creation of this instance and the run of the contained delegate call().
   *
   * Queue time is only guaranteed to be populated after call() has been called.
   *
   * @return the time in ms, this task was enqueued by the executor.
   */
  public long getQueuedTime() {
    // Throws IllegalStateException until call() has stamped runStartTime.
    Preconditions.checkState(runStartTime >= 0L, "Job has not been run yet");
    return runStartTime - creationTime;
  }

  @Override
  public V call() throws Exception {
    // Must come before getQueuedTime so its check passes. Created at 100 and run at 130 gives 30
    // ms. A second call() overwrites the stamp.
    runStartTime = clock.now();
    long queuedTime = getQueuedTime();
    Tracer.setThreshold(50L);

    // Add identifying text to the trace, if possible
    StringBuilder msg = new StringBuilder();
    msg.append(callerClass.getSimpleName());
    if (tag != null) {
      msg.append(' ').append(tag);
    }

    // The label is the caller's simple name plus the tag, if one is set. "Foo" with tag "sync"
    // gives "Foo sync".
    Tracer tracer = Tracer.start(msg.toString());
    Tracer.addComment("queuedTime: " + queuedTime + " ms");
    try {
      return delegate.call();
    } finally {

      // Stopped in finally so the trace closes even when the delegate throws.
      tracer.stop();

      // The log is written only when level 3 is loggable.
      if (BLog.isLoggable(3)) {
        // Write the collected trace to the log under the caller's prefix
        Tracer.log(3, LogPrefixer.getPrefix(callerClass));
      }
    }
  }
}
