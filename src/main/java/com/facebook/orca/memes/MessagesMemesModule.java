package com.facebook.orca.memes;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MessagesMemesModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
