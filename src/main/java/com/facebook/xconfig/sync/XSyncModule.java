package com.facebook.xconfig.sync;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.xconfig.sync. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class XSyncModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
