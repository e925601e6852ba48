package com.facebook.sync;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class SyncModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
