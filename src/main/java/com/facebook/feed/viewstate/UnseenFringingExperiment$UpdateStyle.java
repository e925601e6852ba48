package com.facebook.feed.viewstate;

import javax.annotation.Nullable;

/**
 * When an unseen story is marked seen: as it leaves the viewport, or as it loses focus.
 */
public enum UnseenFringingExperiment$UpdateStyle {
  ON_VIEWPORT_EXIT("on_viewport_exit"),
  ON_FOCUS_CHANGE("on_focus_change");

  /** The name the experiment's "update_style" parameter uses. */
  public final String name;

  UnseenFringingExperiment$UpdateStyle(String name) {
    this.name = name;
  }

  /** The style with the given parameter name, or fallback when name is none of them. */
  public static UnseenFringingExperiment$UpdateStyle fromName(
      @Nullable String name, UnseenFringingExperiment$UpdateStyle fallback) {
    for (UnseenFringingExperiment$UpdateStyle style : values()) {
      if (style.name.equals(name)) {
        return style;
      }
    }
    return fallback;
  }
}
