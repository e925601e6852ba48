package com.facebook.orca.platform;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.orca.platform. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class MessengerPlatformModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
