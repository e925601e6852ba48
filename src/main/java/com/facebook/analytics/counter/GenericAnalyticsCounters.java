/*
 * Holds one counter set in a static cache keyed on the application injector. A lookup through a
 * different application injector rebuilds the set with that injector's counters writer.
 */
package com.facebook.analytics.counter;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts of the app's features that have no counter set of their own, each under its own name.
 */
@Singleton
public class GenericAnalyticsCounters extends AnalyticCounters {

  private static GenericAnalyticsCounters sInstance;
  private static InjectorLike sInstanceInjector;

  @Inject
  public GenericAnalyticsCounters(@Nullable CountersPrefWriter countersPrefWriter) {
    // The writer may be null; AnalyticCounters then keeps the counts in memory and writes nothing
    // to shared preferences.
    super(countersPrefWriter);
  }

  public static GenericAnalyticsCounters getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (GenericAnalyticsCounters.class) {
      // When the application injector changes, the old instance's in-memory counts are not carried
      // over.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new GenericAnalyticsCounters(
            CountersPrefWriterMethodAutoProvider.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Override
  protected String getName() {
    // This name becomes the last key segment,
    // analytics_counters/<process>/generic_analytics_counters, which CountersPrefReader reports as
    // "<process>/generic_analytics_counters".
    return "generic_analytics_counters";
  }
}
