package com.facebook.places.create.citypicker;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.places.create.citypicker. Its
 * package declares no bindings, so it binds nothing of its own.
 */
public class CityPickerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
