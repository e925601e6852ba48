/*
 * Builds the singleton-scoped FbResourcesUsageLogger for the injector, passing it the injected
 * AnalyticsLogger and AnalyticsConfig; provide() delegates to createInstance().
 */
package com.facebook.resources;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.AbstractProvider;

public final class FbResourcesUsageLoggerAutoProvider extends AbstractProvider<FbResourcesUsageLogger> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public FbResourcesUsageLogger createInstance() {
    return new FbResourcesUsageLogger(getInstance(AnalyticsLogger.class), getInstance(AnalyticsConfig.class));
  }
}
