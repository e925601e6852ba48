/*
 * A FutureTask that carries a priority and a creation index, so a priority-ordered queue can break
 * ties between equal priorities by age.
 */
package com.facebook.common.executors;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A future task with a priority, for executors that start waiting tasks by priority.
 */
public class PrioritizedRunnableFuture<T> extends FutureTask<T> implements PrioritizedRunnable {
  /**
   * Shared by every instance; getAndIncrement hands out 0, 1, 2 and so on without locking, even
   * under concurrent construction.
   */
  private static final AtomicLong sNextCreationIndex = new AtomicLong();

  private final PrioritizedExecutorService.TaskPriority mPriority;
  /**
   * Assigned once the FutureTask constructor returns, before the rest of either constructor runs.
   */
  private final long mCreationIndex = sNextCreationIndex.getAndIncrement();

  public PrioritizedRunnableFuture(
      Callable<T> callable, PrioritizedExecutorService.TaskPriority priority) {
    super(callable);
    this.mPriority = priority;
  }

  public PrioritizedRunnableFuture(
      Runnable runnable, PrioritizedExecutorService.TaskPriority priority) {
    super(runnable, null);
    this.mPriority = priority;
  }

  @Override
  public PrioritizedExecutorService.TaskPriority getPriority() {
    return mPriority;
  }

  @Override
  public long getCreationIndex() {
    return mCreationIndex;
  }
}
