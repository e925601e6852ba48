package com.facebook.analytics;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts events by name, one at a time, in the app's analytic counters.
 */
@Singleton
public class CounterLogger {
  private final AnalyticCounters analyticCounters;

  @Inject
  public CounterLogger(AnalyticCounters analyticCounters) {
    this.analyticCounters = analyticCounters;
  }

  public static CounterLogger getInstance(InjectorLike injector) {
    return new CounterLogger(AnalyticCounters.getInstance(injector));
  }

  public void increment(String name) {
    analyticCounters.increment(name, 1);
  }
}
