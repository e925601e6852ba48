package com.facebook.api.feed.mutators.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class ApiFeedMutatorsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
