package com.facebook.contacts.pictures;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module of the contact picture sizes, which the contacts web module installs. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class ContactPictureSizesModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
