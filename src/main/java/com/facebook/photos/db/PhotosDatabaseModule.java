package com.facebook.photos.db;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.photos.db. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class PhotosDatabaseModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
