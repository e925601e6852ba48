package com.facebook.sounds;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class SoundsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
