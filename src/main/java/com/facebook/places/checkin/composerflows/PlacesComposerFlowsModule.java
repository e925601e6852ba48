package com.facebook.places.checkin.composerflows;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class PlacesComposerFlowsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
