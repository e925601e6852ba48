package com.facebook.orca.users;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MessagesUsersModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
