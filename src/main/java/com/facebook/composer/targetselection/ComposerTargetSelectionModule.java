package com.facebook.composer.targetselection;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The composer's target selection. The set of target info providers is built by this package's
 * STATICDI_MULTIBIND_PROVIDER$ComposerTargetInfoProvider, so the module binds nothing of its own.
 */
public class ComposerTargetSelectionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
