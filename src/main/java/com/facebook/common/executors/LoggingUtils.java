package com.facebook.common.executors;

/**
 * Names tasks for the thread work logs.
 */
public final class LoggingUtils {
  private LoggingUtils() {
  }

  /**
   * The task's own name when it gives one, else its class name.
   */
  public static String getName(Object task) {
    if (task instanceof ProvidesName) {
      return ((ProvidesName) task).getName();
    }
    return task.getClass().getName();
  }
}
