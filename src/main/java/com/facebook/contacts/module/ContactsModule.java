package com.facebook.contacts.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.contacts.module. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class ContactsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
