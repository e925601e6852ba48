package com.facebook.messages.ipc.peer;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.messages.ipc.peer. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class MessageNotificationPeerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
