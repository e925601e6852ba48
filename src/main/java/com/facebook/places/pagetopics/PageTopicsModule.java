package com.facebook.places.pagetopics;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.places.pagetopics. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class PageTopicsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
