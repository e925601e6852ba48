package com.facebook.friends;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.friends. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class FriendingServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
