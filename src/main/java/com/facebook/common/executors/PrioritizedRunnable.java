package com.facebook.common.executors;

/**
 * A task with a priority; among tasks of one priority, the one created first goes first.
 */
public interface PrioritizedRunnable extends Runnable {
  PrioritizedExecutorService.TaskPriority getPriority();

  /**
   * Grows with each task created, so it orders tasks by creation.
   */
  long getCreationIndex();
}
