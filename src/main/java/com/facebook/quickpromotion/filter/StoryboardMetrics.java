package com.facebook.quickpromotion.filter;

import javax.annotation.Nullable;

/**
 * How a filter compares the recorded events of another promotion: by the time since the last one
 * or by their count. A name this build does not know (or none) reads as UNKNOWN.
 */
public enum StoryboardMetrics {
  UNKNOWN,
  SECONDS_SINCE_GREATER_THAN,
  SECONDS_SINCE_LESS_THAN,
  COUNT_AT_LEAST,
  COUNT_AT_MOST;

  public static StoryboardMetrics fromString(@Nullable String name) {
    for (StoryboardMetrics metric : values()) {
      if (metric.name().equalsIgnoreCase(name)) {
        return metric;
      }
    }
    return UNKNOWN;
  }
}
