package com.facebook.common.time;

/**
 * Tells the current time in milliseconds. The default binding is the wall clock
 * ({@link SystemClock}); tests and callers that need elapsed time bind other clocks.
 */
public interface Clock {
  long now();
}
