package com.facebook.timeline.actionbar;

import javax.annotation.Nullable;

/**
 * One item of a timeline's action or publisher bar, as its menu item is added: the id (an
 * ordinal of PersonActionBarItems), title, icon, show-as-action flags and state. The title is a
 * string resource, or text where it comes from elsewhere.
 */
public class TimelineActionItem {
  private final int id;
  private final int titleResId;
  @Nullable private final String title;
  private final int iconResId;
  private final int showAsActionFlags;
  private final boolean enabled;
  private final boolean visible;
  private final boolean checkable;
  private final boolean checked;

  public TimelineActionItem(
      int id,
      int titleResId,
      int iconResId,
      int showAsActionFlags,
      boolean enabled,
      boolean visible) {
    this(id, titleResId, iconResId, showAsActionFlags, enabled, visible, false, false);
  }

  /** An item titled with text; it stays in the overflow menu. */
  public TimelineActionItem(
      int id, String title, int iconResId, boolean enabled, boolean visible) {
    this(id, 0, title, iconResId, 0, enabled, visible, false, false);
  }

  public TimelineActionItem(
      int id,
      int titleResId,
      int iconResId,
      int showAsActionFlags,
      boolean enabled,
      boolean visible,
      boolean checkable,
      boolean checked) {
    this(id, titleResId, null, iconResId, showAsActionFlags, enabled, visible, checkable, checked);
  }

  private TimelineActionItem(
      int id,
      int titleResId,
      @Nullable String title,
      int iconResId,
      int showAsActionFlags,
      boolean enabled,
      boolean visible,
      boolean checkable,
      boolean checked) {
    this.id = id;
    this.titleResId = titleResId;
    this.title = title;
    this.iconResId = iconResId;
    this.showAsActionFlags = showAsActionFlags;
    this.enabled = enabled;
    this.visible = visible;
    this.checkable = checkable;
    this.checked = checked;
  }

  public int getId() {
    return id;
  }

  public int getTitleResId() {
    return titleResId;
  }

  /** The title's text, or null where the title is the string resource. */
  @Nullable
  public String getTitle() {
    return title;
  }

  public int getIconResId() {
    return iconResId;
  }

  public int getShowAsActionFlags() {
    return showAsActionFlags;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isCheckable() {
    return checkable;
  }

  public boolean isChecked() {
    return checked;
  }
}
