package com.facebook.quickpromotion.filter;

import javax.annotation.Nullable;

/**
 * The events of a promotion that are recorded and logged: it was shown, or one of its actions was
 * taken. A name this build does not know (or none) reads as UNKNOWN.
 */
public enum StoryboardEvents {
  UNKNOWN,
  IMPRESSION,
  PRIMARY_ACTION,
  SECONDARY_ACTION,
  DISMISS_ACTION;

  public static StoryboardEvents fromString(@Nullable String name) {
    for (StoryboardEvents event : values()) {
      if (event.name().equalsIgnoreCase(name)) {
        return event;
      }
    }
    return UNKNOWN;
  }
}
