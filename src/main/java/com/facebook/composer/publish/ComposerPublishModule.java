package com.facebook.composer.publish;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.composer.publish. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class ComposerPublishModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
