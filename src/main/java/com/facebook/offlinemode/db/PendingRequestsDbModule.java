package com.facebook.offlinemode.db;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.offlinemode.db. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class PendingRequestsDbModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
