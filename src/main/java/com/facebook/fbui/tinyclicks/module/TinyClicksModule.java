package com.facebook.fbui.tinyclicks.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class TinyClicksModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
