package com.facebook.analytics.immediateactiveseconds;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.analytics.immediateactiveseconds.
 * Its package declares no bindings, so it binds nothing of its own.
 */
public class ImmediateActiveSecondsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
