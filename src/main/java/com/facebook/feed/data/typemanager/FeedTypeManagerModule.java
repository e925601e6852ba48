package com.facebook.feed.data.typemanager;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class FeedTypeManagerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
