package com.facebook.composer;

import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;

/** What {@link ComposerSubmitEnabledController} reads to decide whether the post can go out. */
public interface ComposerSubmitEnabledController$DataProvider {
  ComposerConfiguration getConfiguration();

  Composition getComposition();

  ComposerShareParams getShareParams();

  /** Whether the composer is still loading data it needs before posting. */
  boolean isLoadingData();

  /** Whether the user has changed the composition since the composer opened. */
  boolean hasPendingChanges();
}
