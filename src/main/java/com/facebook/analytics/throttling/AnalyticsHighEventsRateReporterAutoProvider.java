/*
 * Supplies the reporter of this provider's application injector, which getInstance creates or
 * replaces as needed.
 */
package com.facebook.analytics.throttling;

import com.facebook.inject.AbstractProvider;

public final class AnalyticsHighEventsRateReporterAutoProvider
    extends AbstractProvider<AnalyticsHighEventsRateReporter> {
  @Override
  public AnalyticsHighEventsRateReporter get() {
    return AnalyticsHighEventsRateReporter.getInstance(this);
  }
}
