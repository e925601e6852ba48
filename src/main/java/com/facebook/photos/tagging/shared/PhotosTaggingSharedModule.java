package com.facebook.photos.tagging.shared;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.photos.tagging.shared. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class PhotosTaggingSharedModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
