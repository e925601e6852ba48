package com.facebook.orca.contacts.picker;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for the messages contact picker; it binds nothing
 * of its own.
 */
public class MessagesContactPickerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
