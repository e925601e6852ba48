/*
 * Creates threads whose names are a fixed prefix plus a counter. Each thread first sets its own
 * Android thread priority and then runs the submitted task.
 */
package com.facebook.common.executors;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
  /**
   * The counter starts at 1, so the first thread is named like "background-1"; getAndIncrement
   * keeps the numbers distinct across concurrent callers.
   */
  private final AtomicInteger threadCounter = new AtomicInteger(1);
  private final String namePrefix;
  /*package*/ final ThreadPriority priority;

  public NamedThreadFactory(String namePrefix, ThreadPriority priority) {
    this.namePrefix = namePrefix;
    this.priority = priority;
  }

  @Override
  public Thread newThread(final Runnable runnable) {
    Runnable priorityChangingRunnable = new Runnable() {
      @Override
      public void run() {
        try {
          Process.setThreadPriority(priority.getAndroidThreadPriority());
        } catch (Throwable t) {
          // Failing to set the priority is ignored; the task still runs
        }

        runnable.run();
      }
    };

    return new Thread(
        priorityChangingRunnable,
        namePrefix + threadCounter.getAndIncrement());
  }
}
