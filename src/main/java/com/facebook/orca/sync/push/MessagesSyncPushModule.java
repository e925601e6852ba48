package com.facebook.orca.sync.push;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MessagesSyncPushModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
