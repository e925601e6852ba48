package com.facebook.offlinemode.executor;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class OfflineModeModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
