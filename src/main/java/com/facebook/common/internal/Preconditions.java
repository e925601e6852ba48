package com.facebook.common.internal;

/**
 * Argument checks that throw on failure.
 */
public final class Preconditions {
  private Preconditions() {
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }
}
