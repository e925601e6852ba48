package com.facebook.analytics.tagging;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The tagging of views with the module they belong to.
 */
public class AnalyticsTagModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    bind(AnalyticsTagger.class).toProvider(new AnalyticsTaggerAutoProvider());
  }
}
