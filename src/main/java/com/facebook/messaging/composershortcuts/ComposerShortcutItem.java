package com.facebook.messaging.composershortcuts;

import javax.annotation.Nullable;

/**
 * One shortcut of the message composer: a built-in one (camera, stickers, ...) with an icon
 * resource, or a platform app with an icon address, installed or offered from the store.
 */
public class ComposerShortcutItem {
  public final String name;
  @Nullable public final String description;
  /** The icon of a built-in shortcut, 0 for an app's. */
  public final int iconResId;
  @Nullable public final String iconUri;
  /** Whether the icon is tinted with the composer's color. */
  public final boolean shouldColorize;
  public final boolean isBuiltIn;
  public final boolean isInstalled;

  public ComposerShortcutItem(
      String name,
      @Nullable String description,
      int iconResId,
      @Nullable String iconUri,
      boolean shouldColorize,
      boolean isBuiltIn,
      boolean isInstalled) {
    this.name = name;
    this.description = description;
    this.iconResId = iconResId;
    this.iconUri = iconUri;
    this.shouldColorize = shouldColorize;
    this.isBuiltIn = isBuiltIn;
    this.isInstalled = isInstalled;
  }
}
