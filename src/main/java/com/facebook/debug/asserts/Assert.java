/*
 * Static checks that throw AssertionError when a condition fails; the equality and null checks put
 * the expected and actual values in the message, and the overloads taking a message use it in
 * their place.
 */
package com.facebook.debug.asserts;

import javax.annotation.Nullable;

/**
 * Checks of conditions that must hold in app code. A failed check throws {@link AssertionError}
 * with a message that names the expected and actual values.
 */
public final class Assert {
  private Assert() {
  }

  public static void fail(String message) {
    throw new AssertionError(message);
  }

  public static void assertTrue(boolean condition) {
    if (!condition) {
      throw new AssertionError("expected true");
    }
  }

  public static void assertTrue(String message, boolean condition) {
    if (!condition) {
      throw new AssertionError(message);
    }
  }

  public static void assertFalse(boolean condition) {
    if (condition) {
      throw new AssertionError("expected false");
    }
  }

  public static void assertFalse(String message, boolean condition) {
    if (condition) {
      throw new AssertionError(message);
    }
  }

  public static void assertNull(@Nullable Object object) {
    if (object != null) {
      throw new AssertionError("expected null but was <" + object + ">");
    }
  }

  /**
   * Returns its argument, so a check can wrap an expression in place, as in value =
   * assertNotNull(map.get(key)).
   */
  public static <T> T assertNotNull(@Nullable T object) {
    if (object == null) {
      throw new AssertionError("expected a non-null value");
    }
    return object;
  }

  public static <T> T assertNotNull(@Nullable T object, String message) {
    if (object == null) {
      throw new AssertionError(message);
    }
    return object;
  }

  /**
   * Int arguments widen to long and pick this overload without boxing, so assertEquals(3, 4)
   * reports "expected <3> but was <4>".
   */
  public static void assertEquals(long expected, long actual) {
    if (expected != actual) {
      throw new AssertionError("expected <" + expected + "> but was <" + actual + ">");
    }
  }

  public static void assertEquals(@Nullable Object expected, @Nullable Object actual) {
    // Two nulls count as equal; a null expected fails against any non-null actual, and otherwise
    // expected.equals(actual) decides.
    if (expected == null ? actual != null : !expected.equals(actual)) {
      throw new AssertionError("expected <" + expected + "> but was <" + actual + ">");
    }
  }
}
