/*
 * Maps named priority levels onto Android thread priority values, where a lower number means a
 * higher priority, from URGENT at -8 to BACKGROUND at 10.
 */
package com.facebook.common.executors;

public enum ThreadPriority {

  /**
   * Above foreground: Process.THREAD_PRIORITY_URGENT_DISPLAY.
   */
  URGENT(-8),

  FOREGROUND(0),

  NORMAL(5),

  BACKGROUND(10);

  // Value passed to android.os.Process.setThreadPriority
  private final int mAndroidThreadPriority;

  public int getAndroidThreadPriority() {
    return mAndroidThreadPriority;
  }

  private ThreadPriority(int androidThreadPriority) {
    mAndroidThreadPriority = androidThreadPriority;
  }

}
