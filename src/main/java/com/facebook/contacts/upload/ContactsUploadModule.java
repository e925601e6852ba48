package com.facebook.contacts.upload;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.contacts.upload. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class ContactsUploadModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
