/*
 * Supplies the reliability logger to injection, passing itself as the injector to getInstance.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractProvider;

public final class ReliabilityAnalyticsLoggerAutoProvider
    extends AbstractProvider<ReliabilityAnalyticsLogger> {
  @Override
  public ReliabilityAnalyticsLogger get() {
    return ReliabilityAnalyticsLogger.getInstance(this);
  }
}
