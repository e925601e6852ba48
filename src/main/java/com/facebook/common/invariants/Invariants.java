/*
 * checkArgument and checkState differ only in the exception they throw: IllegalArgumentException
 * for a bad input, IllegalStateException for a bad object state.
 */
package com.facebook.common.invariants;

/**
 * Checks of conditions that the code relies on; a failed check throws.
 */
public final class Invariants {
  private Invariants() {
  }

  public static void checkArgument(boolean condition, String message) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void checkState(boolean condition, String message) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }

  /**
   * Compares as long, so int arguments widen first; checkEqual(3, 4) throws with the message
   * "Expected 3 but was 4".
   */
  public static void checkEqual(long expected, long actual) {
    if (expected != actual) {
      throw new IllegalStateException("Expected " + expected + " but was " + actual);
    }
  }
}
