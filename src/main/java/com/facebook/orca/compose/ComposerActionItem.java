package com.facebook.orca.compose;

/**
 * One action of the composer's action bar: what its button shows (icon, description, view id),
 * its place among the collapsible actions (a lower priority gets a button first) and its state.
 * Made by {@link ComposerActionItemBuilder}; visible and enabled at first.
 */
public class ComposerActionItem {
  private final ComposerActionId actionId;
  private final int viewId;
  private final int iconResId;
  private final int descriptionResId;
  private final int priority;
  private boolean selected;
  private boolean visible = true;
  private boolean enabled = true;
  private boolean promoDotShown;

  ComposerActionItem(ComposerActionItemBuilder builder) {
    this.actionId = builder.getActionId();
    this.viewId = builder.getViewId();
    this.iconResId = builder.getIconResId();
    this.descriptionResId = builder.getDescriptionResId();
    this.priority = builder.getPriority();
  }

  public ComposerActionId getActionId() {
    return actionId;
  }

  /** The id the action's button takes, or 0 for none. */
  public int getViewId() {
    return viewId;
  }

  public int getIconResId() {
    return iconResId;
  }

  public int getDescriptionResId() {
    return descriptionResId;
  }

  public int getPriority() {
    return priority;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isPromoDotShown() {
    return promoDotShown;
  }

  public void setPromoDotShown(boolean promoDotShown) {
    this.promoDotShown = promoDotShown;
  }
}
