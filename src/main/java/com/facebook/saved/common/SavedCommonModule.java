package com.facebook.saved.common;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.saved.common. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class SavedCommonModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
