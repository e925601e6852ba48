package com.facebook.composer.abtest;

import javax.annotation.Nullable;

/**
 * How the composer orders attached media on its own: not at all, or newest first.
 */
public enum UnderwoodQuickExperiment$AutoOrderPolicy {
  NONE,
  MOST_RECENT_CHRONOLOGICAL;

  /**
   * The policy named by the experiment parameter (case-insensitive); NONE for a missing or
   * unknown name.
   */
  public static UnderwoodQuickExperiment$AutoOrderPolicy fromString(@Nullable String name) {
    if (name != null) {
      for (UnderwoodQuickExperiment$AutoOrderPolicy policy : values()) {
        if (policy.name().equalsIgnoreCase(name)) {
          return policy;
        }
      }
    }
    return NONE;
  }
}
