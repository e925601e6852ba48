package com.facebook.presence;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.presence. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class PresenceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
