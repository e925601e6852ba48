package com.facebook.photos.albums.video;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.photos.albums.video. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class PhotoAlbumsVideoModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
