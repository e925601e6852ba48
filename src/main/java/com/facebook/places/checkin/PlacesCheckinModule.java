package com.facebook.places.checkin;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class PlacesCheckinModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
