/*
 * Injection provider that builds a DelegatingPerformanceLogger from four dependencies it fetches
 * from the injector.
 */
package com.facebook.performancelogger;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class DelegatingPerformanceLoggerAutoProvider extends AbstractProvider<DelegatingPerformanceLogger> {
  @Override
  public DelegatingPerformanceLogger get() {
    return createDelegatingPerformanceLogger();
  }

  public DelegatingPerformanceLogger createDelegatingPerformanceLogger() {
    // A new logger is built on each call, and its four dependencies are fetched with getInstance
    // in constructor order.
    return new DelegatingPerformanceLogger(
      getInstance(AnalyticsConfig.class), getInstance(FbSharedPreferences.class), getInstance(DefaultPerformanceLogger.class), getInstance(PerformanceLoggerConfig.class));
  }
}
