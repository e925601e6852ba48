package com.facebook.orca.threadview.hotlikes;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class HotLikesModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
