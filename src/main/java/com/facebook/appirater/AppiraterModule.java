package com.facebook.appirater;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.appirater. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class AppiraterModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
