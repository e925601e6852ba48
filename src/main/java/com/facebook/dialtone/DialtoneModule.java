package com.facebook.dialtone;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.dialtone. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class DialtoneModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
