package com.facebook.places.checkin.analytics;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class PlacesAnalyticsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
