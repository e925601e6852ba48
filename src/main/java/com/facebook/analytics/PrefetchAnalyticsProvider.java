/*
 * Hands out one PrefetchAnalytics per cache name, creating it on the first request and reusing it
 * afterwards, so all callers of one name share its remembered prefetched ids. getInstance keeps
 * one provider per application injector.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the prefetch analytics of a cache by its name; everyone asking for one name shares one.
 */
@Singleton
public class PrefetchAnalyticsProvider {

  private static PrefetchAnalyticsProvider sInstance;
  private static InjectorLike sInstanceInjector;

  private final AnalyticsLogger analyticsLogger;
  /**
   * Never shrinks: every name asked for keeps its analytics for as long as the provider lives.
   */
  private final Map<String, PrefetchAnalytics> byCacheName = new HashMap<String, PrefetchAnalytics>();

  @Inject
  public PrefetchAnalyticsProvider(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static PrefetchAnalyticsProvider getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (PrefetchAnalyticsProvider.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new PrefetchAnalyticsProvider(
            DefaultAnalyticsLogger.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /**
   * Synchronized so two threads asking for a new name at the same moment get the same object,
   * instead of each creating and storing its own.
   */
  public synchronized PrefetchAnalytics get(String cacheName) {
    PrefetchAnalytics analytics = byCacheName.get(cacheName);
    if (analytics == null) {
      analytics = new PrefetchAnalytics(analyticsLogger, cacheName);
      byCacheName.put(cacheName, analytics);
    }
    return analytics;
  }
}
