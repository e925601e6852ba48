package com.facebook.orca.push;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.orca.push. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class MessagesPushModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
