package com.facebook.api.ufiservices;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class ApiUfiServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
