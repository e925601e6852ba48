package com.facebook.search.status;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.search.module.GraphSearchModule;

/**
 * The module that the app's module list names for com.facebook.search.status. Its package declares
 * no bindings of its own; it installs GraphSearchModule, which nothing else in the list installs.
 */
public class GraphSearchStatusModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(GraphSearchModule.class);
  }
}
