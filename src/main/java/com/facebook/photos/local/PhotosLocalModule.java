package com.facebook.photos.local;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.photos.local. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class PhotosLocalModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
