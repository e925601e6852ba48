package com.facebook.orca.database;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.orca.database. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class ThreadsDbModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
