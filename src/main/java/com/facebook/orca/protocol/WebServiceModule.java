package com.facebook.orca.protocol;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class WebServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
