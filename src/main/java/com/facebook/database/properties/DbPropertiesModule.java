package com.facebook.database.properties;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Key/value properties kept in the app's databases. No class of the app injects them yet, so
 * the module has no binding of its own.
 */
public class DbPropertiesModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
