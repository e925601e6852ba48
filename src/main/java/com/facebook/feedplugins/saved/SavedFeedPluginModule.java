package com.facebook.feedplugins.saved;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.feedplugins.saved. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class SavedFeedPluginModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
