package com.facebook.database.threadchecker;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class DbThreadCheckerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
