package com.facebook.tagging.graphql;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.tagging.graphql. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class TaggingGraphQLModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
