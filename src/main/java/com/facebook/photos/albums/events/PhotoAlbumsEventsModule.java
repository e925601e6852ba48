package com.facebook.photos.albums.events;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class PhotoAlbumsEventsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
