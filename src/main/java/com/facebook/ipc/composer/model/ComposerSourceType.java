package com.facebook.ipc.composer.model;

import javax.annotation.Nullable;

/**
 * Where the composer was opened from.
 */
public enum ComposerSourceType {
  UNKNOWN,
  FEED,
  FEED_INLINE,
  FEED_UNIT_CELEBRATIONS,
  TIMELINE,
  GROUP,
  EVENT,
  EVENT_DASHBOARD_CELEBRATIONS,
  PAGE,
  REACTION,
  REVIEWS_LIST,
  ON_THIS_DAY,
  PHOTOS_GRID_VIEW,
  STORY_CALL_TO_ACTION,
  EXTERNAL;

  /**
   * The source type written as value (its toString), or fallback when value names none.
   */
  @Nullable
  public static ComposerSourceType fromString(
      @Nullable String value, @Nullable ComposerSourceType fallback) {
    if (value != null) {
      for (ComposerSourceType type : values()) {
        if (type.toString().equals(value)) {
          return type;
        }
      }
    }
    return fallback;
  }
}
