package com.facebook.photos.growth;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.photos.growth. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class PhotosGrowthModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
