package com.facebook.analytics.analyticsmodule;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class AnalyticsDefaultProcessModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
