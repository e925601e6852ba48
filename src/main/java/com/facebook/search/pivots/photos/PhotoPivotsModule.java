package com.facebook.search.pivots.photos;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.search.pivots.photos. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class PhotoPivotsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
