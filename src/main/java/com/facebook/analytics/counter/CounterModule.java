package com.facebook.analytics.counter;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class CounterModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
