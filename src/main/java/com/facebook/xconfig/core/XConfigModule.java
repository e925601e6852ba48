package com.facebook.xconfig.core;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class XConfigModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
