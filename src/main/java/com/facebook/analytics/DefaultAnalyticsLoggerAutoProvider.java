/*
 * Resolves DefaultAnalyticsLogger through getInstance, giving one shared logger per application
 * injector.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractProvider;

public final class DefaultAnalyticsLoggerAutoProvider extends AbstractProvider<DefaultAnalyticsLogger> {
  @Override
  public DefaultAnalyticsLogger get() {
    return DefaultAnalyticsLogger.getInstance(this);
  }
}
