package com.facebook.analytics.impression;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class ImpressionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
