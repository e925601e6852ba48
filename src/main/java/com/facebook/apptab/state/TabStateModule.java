package com.facebook.apptab.state;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.apptab.state. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class TabStateModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
