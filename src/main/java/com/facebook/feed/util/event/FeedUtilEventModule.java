package com.facebook.feed.util.event;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class FeedUtilEventModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
