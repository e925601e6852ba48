package com.facebook.api.prefetch;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.api.prefetch. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class GraphQLPrefetchModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
