package com.facebook.bitmaps;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the bitmap utilities: decoding and format checks, the native image library and what
 * uses it.
 */
public class BitmapsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installAutoBindings();
  }
}
