package com.facebook.composer.prefs;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class ComposerPrefKeysModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
