package com.facebook.quicklog;

/**
 * Where the performance logger sends each finished marker.
 */
public interface HoneyClientLogger {
  void logEvent(PerformanceLoggingEvent event);
}
