package com.facebook.ipc.feed;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class FeedIpcModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
