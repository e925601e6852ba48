package com.facebook.facedetection;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.performancelogger.PerformanceLogger;

/**
 * Logs face detection's events and timings through the analytics and performance loggers.
 */
public class FaceDetectionAnalyticsLogger {
  private final AnalyticsLogger analyticsLogger;
  private final PerformanceLogger performanceLogger;

  public FaceDetectionAnalyticsLogger(
      AnalyticsLogger analyticsLogger, PerformanceLogger performanceLogger) {
    this.analyticsLogger = analyticsLogger;
    this.performanceLogger = performanceLogger;
  }
}
