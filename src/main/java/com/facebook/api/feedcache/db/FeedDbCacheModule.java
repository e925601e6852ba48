package com.facebook.api.feedcache.db;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.api.feedcache.db. Its package declares no bindings, so it
 * binds nothing of its own.
 */
public class FeedDbCacheModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
