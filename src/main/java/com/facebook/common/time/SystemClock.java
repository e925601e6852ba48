package com.facebook.common.time;

/**
 * The wall clock: milliseconds since the epoch, as System.currentTimeMillis() tells them. One
 * shared instance.
 */
public class SystemClock implements Clock {
  private static final SystemClock INSTANCE = new SystemClock();

  private SystemClock() {
  }

  public static SystemClock get() {
    return INSTANCE;
  }

  public static SystemClock getInstance() {
    return INSTANCE;
  }

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
