/*
 * Counters for media data usage, built on the shared AnalyticCounters machinery under the name
 * data_usage_counters. getInstance caches one instance per application injector under a class lock
 * and replaces it when the application injector changes. The preference writer it is given may be
 * null.
 */
package com.facebook.analytics;

import com.facebook.analytics.counter.AnalyticCounters;
import com.facebook.analytics.counter.CountersPrefWriter;
import com.facebook.analytics.counter.CountersPrefWriterMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The data the app's media (video, audio, cached files) moved, counted by what moved it.
 */
@Singleton
public class DataUsageCounters extends AnalyticCounters {

  private static DataUsageCounters sInstance;
  private static InjectorLike sInstanceInjector;

  @Inject
  public DataUsageCounters(@Nullable CountersPrefWriter countersPrefWriter) {
    super(countersPrefWriter);
  }

  public static DataUsageCounters getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (DataUsageCounters.class) {
      // Injectors are compared by identity, so an instance from an earlier application injector is
      // replaced, not reused.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new DataUsageCounters(
            CountersPrefWriterMethodAutoProvider.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Override
  protected String getName() {
    return "data_usage_counters";
  }
}
