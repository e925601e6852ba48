package com.facebook.orca.shortcuts;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.orca.shortcuts. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class MessengerShortcutsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
