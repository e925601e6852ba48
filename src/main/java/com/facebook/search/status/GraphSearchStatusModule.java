package com.facebook.search.status;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.search.status. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class GraphSearchStatusModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
