package com.facebook.photos.taggablegallery;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.photos.taggablegallery. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class TaggablePhotoGalleryModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
