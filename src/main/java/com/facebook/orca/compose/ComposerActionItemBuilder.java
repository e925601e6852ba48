/*
 * Collects the fields of one composer action; the ComposerActionItem constructor then copies them
 * out through the getters. Each setter returns the builder so calls can be chained, and any field
 * left unset stays 0 (null for the action id).
 */
package com.facebook.orca.compose;

import com.google.common.base.Preconditions;

/**
 * Builds a {@link ComposerActionItem}; the action id is required.
 */
public class ComposerActionItemBuilder {
  private ComposerActionId actionId;
  private int viewId;
  private int iconResId;
  private int descriptionResId;
  private int priority;

  public ComposerActionItemBuilder setActionId(ComposerActionId actionId) {
    this.actionId = actionId;
    return this;
  }

  public ComposerActionItemBuilder setViewId(int viewId) {
    this.viewId = viewId;
    return this;
  }

  public ComposerActionItemBuilder setIconResId(int iconResId) {
    this.iconResId = iconResId;
    return this;
  }

  public ComposerActionItemBuilder setDescriptionResId(int descriptionResId) {
    this.descriptionResId = descriptionResId;
    return this;
  }

  public ComposerActionItemBuilder setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  public ComposerActionId getActionId() {
    return actionId;
  }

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

  public ComposerActionItem build() {
    // Only the action id is checked; a null id makes build throw NullPointerException with this
    // message.
    Preconditions.checkNotNull(actionId, "an action needs an id");
    return new ComposerActionItem(this);
  }
}
