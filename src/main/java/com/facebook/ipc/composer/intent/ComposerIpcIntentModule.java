package com.facebook.ipc.composer.intent;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class ComposerIpcIntentModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
