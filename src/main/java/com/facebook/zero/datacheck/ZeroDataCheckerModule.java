package com.facebook.zero.datacheck;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.zero.datacheck. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class ZeroDataCheckerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
