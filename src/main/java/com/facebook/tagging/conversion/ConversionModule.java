package com.facebook.tagging.conversion;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class ConversionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
