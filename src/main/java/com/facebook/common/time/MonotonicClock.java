package com.facebook.common.time;

/**
 * A clock whose readings never go back, for measuring intervals. The value has no meaning as a
 * date.
 */
public interface MonotonicClock {
  long now();
}
