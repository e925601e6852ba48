package com.facebook.orca.forward;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that the message creation module requires under this name; it binds nothing of its
 * own.
 */
public class MessageForwardModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
