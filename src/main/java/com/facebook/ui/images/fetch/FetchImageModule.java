package com.facebook.ui.images.fetch;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class FetchImageModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
