package com.facebook.zero;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.zero. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class FbZeroModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
