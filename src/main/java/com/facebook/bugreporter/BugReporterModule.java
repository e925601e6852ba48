package com.facebook.bugreporter;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.bugreporter. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class BugReporterModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
