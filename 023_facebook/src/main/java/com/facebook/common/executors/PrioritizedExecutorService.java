package com.facebook.common.executors;

import java.util.concurrent.ExecutorService;

/**
 * An ExecutorService whose tasks can have a {@link TaskPriority}.
 */
public interface PrioritizedExecutorService extends ExecutorService {

  /**
   * Declared from lowest to highest, so ordinal order matches priority order.
   */
  public enum TaskPriority {
     LOW, NORMAL, HIGH
   }
}
