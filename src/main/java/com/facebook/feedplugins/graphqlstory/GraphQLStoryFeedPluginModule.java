package com.facebook.feedplugins.graphqlstory;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.feedplugins.graphqlstory. Its
 * package declares no bindings, so it binds nothing of its own.
 */
public class GraphQLStoryFeedPluginModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
