package com.facebook.database.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The app's SQLite database support. The database suppliers are bound by the modules that own
 * them; this module has no binding of its own yet.
 */
public class DatabaseModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
