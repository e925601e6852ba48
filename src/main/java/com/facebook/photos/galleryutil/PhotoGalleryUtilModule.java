package com.facebook.photos.galleryutil;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class PhotoGalleryUtilModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
