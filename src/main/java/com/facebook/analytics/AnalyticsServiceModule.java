package com.facebook.analytics;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.analytics. Its package declares no bindings, so it
 * binds nothing of its own.
 */
public class AnalyticsServiceModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
