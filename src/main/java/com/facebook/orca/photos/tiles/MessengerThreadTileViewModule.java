package com.facebook.orca.photos.tiles;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MessengerThreadTileViewModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
