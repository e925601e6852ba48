package com.facebook.ipc.composer.model;

import javax.annotation.Nullable;

/**
 * Where a post goes: the viewer's own timeline (undirected), another user's, a group, an event or
 * a page.
 */
public enum TargetType {
  UNDIRECTED,
  USER,
  GROUP,
  EVENT,
  PAGE,
  OTHER;

  /**
   * The target type written as value (its toString), or fallback when value names none.
   */
  @Nullable
  public static TargetType fromString(@Nullable String value, @Nullable TargetType fallback) {
    if (value != null) {
      for (TargetType type : values()) {
        if (type.toString().equals(value)) {
          return type;
        }
      }
    }
    return fallback;
  }
}
