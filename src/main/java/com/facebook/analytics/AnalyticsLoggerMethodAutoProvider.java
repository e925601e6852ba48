/*
 * Supplies the AnalyticsLogger binding by delegating every lookup to
 * DefaultAnalyticsLogger.getInstance, which keeps one logger per application injector. The get,
 * getLazy and getProvider paths all resolve through getInstance. The Lazy and Provider wrappers
 * defer that lookup until their own get is called.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Provider;

/**
 * Provides the app's AnalyticsLogger, the DefaultAnalyticsLogger.
 */
public final class AnalyticsLoggerMethodAutoProvider extends AbstractProvider<AnalyticsLogger> {

  @Override
  public AnalyticsLogger get() {
    return getInstance(this);
  }

  public static AnalyticsLogger getInstance(InjectorLike injector) {
    return DefaultAnalyticsLogger.getInstance(injector);
  }

  public static Lazy<AnalyticsLogger> getLazy(final InjectorLike injector) {
    return new Lazy<AnalyticsLogger>() {
      @Override
      public AnalyticsLogger get() {
        return getInstance(injector);
      }
    };
  }

  public static Provider<AnalyticsLogger> getProvider(final InjectorLike injector) {
    return new Provider<AnalyticsLogger>() {
      @Override
      public AnalyticsLogger get() {
        return getInstance(injector);
      }
    };
  }
}
