package com.facebook.api.feed;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.api.feed. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class FeedMemoryCacheModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
