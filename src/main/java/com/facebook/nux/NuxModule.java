package com.facebook.nux;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.nux. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class NuxModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
