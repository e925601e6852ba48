/*
 * Each get call builds a new RidgeAnalyticsLogger, with this provider as the injector that
 * supplies its AnalyticsLogger.
 */
package com.facebook.composer.minutiae.analytics;

import com.facebook.inject.AbstractProvider;

public final class RidgeAnalyticsLoggerAutoProvider extends AbstractProvider<RidgeAnalyticsLogger> {
  @Override
  public RidgeAnalyticsLogger get() {
    return RidgeAnalyticsLogger.getInstance(this);
  }
}
