/*
 * Keeps running totals by name, one instance per application injector. increment adds to a total,
 * get reads it, and snapshot copies them all, with each method synchronized on the instance.
 */
package com.facebook.analytics;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Named counts that parts of the app (the file caches, the image transcoder, ...) add to, each
 * under its own prefix.
 */
@Singleton
public class AnalyticCounters {

  private static AnalyticCounters sInstance;
  private static InjectorLike sInstanceInjector;

  private final Map<String, Long> counts = new TreeMap<String, Long>();

  @Inject
  public AnalyticCounters() {
  }

  public static AnalyticCounters getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (AnalyticCounters.class) {
      // A different application injector gets a new, empty instance, and the old one's counts are
      // no longer reachable here.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new AnalyticCounters();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public synchronized void increment(String name, long delta) {
    Long count = counts.get(name);
    counts.put(name, (count == null ? 0 : count) + delta);
  }

  public synchronized long get(String name) {
    Long count = counts.get(name);
    // A name never incremented reads 0.
    return count == null ? 0 : count;
  }

  public synchronized ImmutableMap<String, Long> snapshot() {
    // The copy keeps the TreeMap's sorted name order, and later increments don't change it.
    return ImmutableMap.copyOf(counts);
  }
}
