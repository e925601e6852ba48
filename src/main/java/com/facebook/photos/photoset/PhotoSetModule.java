package com.facebook.photos.photoset;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.photos.photoset. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class PhotoSetModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
