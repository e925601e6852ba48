/*
 * Builds a MegaphoneAnalyticsLogger for the injector by wrapping the AnalyticsLogger instance that
 * the injector resolves for that type.
 */
package com.facebook.megaphone.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.AbstractProvider;

public final class MegaphoneAnalyticsLoggerAutoProvider
    extends AbstractProvider<MegaphoneAnalyticsLogger> {
  @Override
  public MegaphoneAnalyticsLogger get() {
    return new MegaphoneAnalyticsLogger(getInstance(AnalyticsLogger.class));
  }
}
