package com.facebook.quickinvite.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.quickinvite.module. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class QuickinviteModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
