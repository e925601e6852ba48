package com.facebook.analytics;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Analytics under the name some modules require it by: the analytics client.
 */
public class AnalyticsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(AnalyticsClientModule.class);
  }
}
