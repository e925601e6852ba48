package com.facebook.composer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class UnderwoodQuickExperiment$Config {
  public final boolean enabled;
  public final UnderwoodQuickExperiment$AutoOrderPolicy autoOrderPolicy;
  public final boolean compactMode;
  public final int limit;
  public final boolean flagEnabled;
  /** The user has already been shown the long-press (reorder) hint. */
  public final boolean hintShown;
  /** Show the "N more" label when the attachments run past the screen. */
  public final boolean moreTextEnabled;
  /** Show that label whatever the first attachment's orientation, not only for portrait. */
  public final boolean moreTextForAnyOrientation;
  /** Load the attachments' thumbnails through the shared thumbnail cache. */
  public final boolean thumbnailCacheEnabled;

  public UnderwoodQuickExperiment$Config(
      boolean enabled,
      UnderwoodQuickExperiment$AutoOrderPolicy autoOrderPolicy,
      boolean compactMode,
      int limit,
      boolean flagEnabled,
      boolean hintShown,
      boolean moreTextEnabled,
      boolean moreTextForAnyOrientation,
      boolean thumbnailCacheEnabled) {
    this.enabled = enabled;
    this.autoOrderPolicy = autoOrderPolicy;
    this.compactMode = compactMode;
    this.limit = limit;
    this.flagEnabled = flagEnabled;
    this.hintShown = hintShown;
    this.moreTextEnabled = moreTextEnabled;
    this.moreTextForAnyOrientation = moreTextForAnyOrientation;
    this.thumbnailCacheEnabled = thumbnailCacheEnabled;
  }
}
