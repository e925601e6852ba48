/*
 * Injection provider that returns a newly constructed PerformanceLoggerConfig on each call.
 */
package com.facebook.performancelogger;

import com.facebook.inject.AbstractProvider;

public final class PerformanceLoggerConfigAutoProvider extends AbstractProvider<PerformanceLoggerConfig> {
  @Override
  public PerformanceLoggerConfig get() {
    return createPerformanceLoggerConfig();
  }

  public PerformanceLoggerConfig createPerformanceLoggerConfig() {
    return new PerformanceLoggerConfig();
  }
}
