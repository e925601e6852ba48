package com.facebook.libyuv;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class YUVModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
