package com.facebook.photos.simplepicker.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.photos.simplepicker.module. Its
 * package declares no bindings, so it binds nothing of its own.
 */
public class SimplePickerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
