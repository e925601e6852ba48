package com.facebook.photos.mediagallery;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.photos.mediagallery. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class MediaGalleryModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
