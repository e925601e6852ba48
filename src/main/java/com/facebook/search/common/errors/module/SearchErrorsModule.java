package com.facebook.search.common.errors.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class SearchErrorsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
