package com.facebook.places.checkin.suggestions;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class PlacesCheckinSuggestionsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
