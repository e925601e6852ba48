package com.facebook.composer.publish.optimistic;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class ComposerPublishOptimisticModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
