package com.facebook.imagepipeline.prioritization;

import javax.annotation.Nullable;

/**
 * How soon an image request's work should run, lowest first.
 */
public enum Priority {
  LOW,
  MEDIUM,
  HIGH;

  /** The higher of two priorities; null counts as lower than any. */
  public static Priority getHigherPriority(@Nullable Priority priority1, @Nullable Priority priority2) {
    if (priority1 == null) {
      return priority2;
    }
    if (priority2 == null) {
      return priority1;
    }
    return priority1.ordinal() > priority2.ordinal() ? priority1 : priority2;
  }
}
