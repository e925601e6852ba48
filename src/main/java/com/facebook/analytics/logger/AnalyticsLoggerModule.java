package com.facebook.analytics.logger;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The app's analytics logger, for modules that log events but need nothing else of analytics.
 */
public class AnalyticsLoggerModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    // A default, so the analytics client module's own binding wins where both are installed.
    bindDefault(AnalyticsLogger.class).toProvider(new AnalyticsLoggerMethodAutoProvider());
  }
}
