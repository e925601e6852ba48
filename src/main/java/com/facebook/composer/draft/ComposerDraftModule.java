package com.facebook.composer.draft;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.composer.draft. Its package declares no bindings, so it
 * binds nothing of its own.
 */
public class ComposerDraftModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
