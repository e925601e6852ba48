package com.facebook.graphql.util;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class GraphQLUtilModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
