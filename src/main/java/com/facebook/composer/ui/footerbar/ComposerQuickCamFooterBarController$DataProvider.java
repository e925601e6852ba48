package com.facebook.composer.ui.footerbar;

import com.facebook.composer.capability.ComposerQuickCamCapability;
import com.facebook.ipc.composer.model.ComposerType;

/**
 * What the quick camera footer button and its close controller read from the composer.
 */
public interface ComposerQuickCamFooterBarController$DataProvider {
  ComposerType getComposerType();

  boolean isPhotoActive();

  boolean isQuickCamShown();

  ComposerQuickCamCapability.Capability getQuickCamCapability();
}
