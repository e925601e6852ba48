package com.facebook.composer.ui.footerbar;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;

import javax.annotation.Nullable;

/** What the minutiae (feeling or activity) footer button reads from the composer. */
public interface ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider {
  /** The minutiae picked for the post, or null. */
  @Nullable
  MinutiaeObject getMinutiae();

  /** Whether the button carries a badge, and the count it shows (-1 for the sound wave). */
  boolean shouldShowBadge();

  int getBadgeMinutiae();

  ComposerConfiguration getConfiguration();

  ComposerTargetData getTargetData();

  boolean isEditing();

  boolean hasAttachments();

  boolean hasLocation();
}
