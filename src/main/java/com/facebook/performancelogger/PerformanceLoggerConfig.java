package com.facebook.performancelogger;

/**
 * Settings of performance logging. By default logging follows the "perf" analytics setting;
 * isAlwaysEnabled turns it on whatever that says.
 */
public class PerformanceLoggerConfig {
  public PerformanceLoggerConfig() {
  }

  public boolean isAlwaysEnabled() {
    return false;
  }
}
