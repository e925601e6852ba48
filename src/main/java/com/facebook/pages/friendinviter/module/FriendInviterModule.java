package com.facebook.pages.friendinviter.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.pages.friendinviter.module. Its
 * package declares no bindings, so it binds nothing of its own.
 */
public class FriendInviterModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
