package com.facebook.photos.sharing;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that installers name for com.facebook.photos.sharing. Its package declares no
 * bindings (TempBinaryFileManager is served through its @Inject constructor), so it binds nothing
 * of its own.
 */
public class PhotosSharingModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
