/*
 * Gives the injector a FaceDetectionAnalyticsLogger, built fresh on each get from the
 * AnalyticsLogger and PerformanceLogger it resolves.
 */
package com.facebook.facedetection;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.AbstractProvider;
import com.facebook.performancelogger.PerformanceLogger;

/**
 * Auto generated provider for {@link FaceDetectionAnalyticsLogger}
 */
public final class FaceDetectionAnalyticsLoggerAutoProvider extends AbstractProvider<FaceDetectionAnalyticsLogger> {
  @Override
  public FaceDetectionAnalyticsLogger get() {
    // The argument order follows the logger's constructor: analytics logger first, then
    // performance logger.
    return new FaceDetectionAnalyticsLogger((getInstance(AnalyticsLogger.class)), (getInstance(PerformanceLogger.class)));
  }
}
