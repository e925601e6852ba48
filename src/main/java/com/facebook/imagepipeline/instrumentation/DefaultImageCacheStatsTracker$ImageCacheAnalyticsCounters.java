/*
 * Keeps one image cache counter set per application injector. Every caller that resolves through
 * the same application injector counts into, and reads from, the same set.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.analytics.counter.AnalyticCounters;
import com.facebook.analytics.counter.CountersPrefWriter;
import com.facebook.analytics.counter.CountersPrefWriterMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The counter set that DefaultImageCacheStatsTracker counts in and ImagePipelinePeriodicReporter
 * reports: one per application injector, so both see the same counts.
 */
public class DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters extends AnalyticCounters {

  private static DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters sInstance;
  private static InjectorLike sInstanceInjector;

  public static DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters getInstance(
      InjectorLike injector) {
    // Resolved before the class lock is taken; only the comparison and the swap run under it.
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters.class) {
      // Compared by identity: when a different application injector asks, a new set replaces the
      // old one and writes through that injector's prefs writer.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters(
            CountersPrefWriterMethodAutoProvider.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters(
      @Nullable CountersPrefWriter countersPrefWriter) {
    // A null writer is accepted, as the annotation allows, and passed on unchanged.
    super(countersPrefWriter);
  }

  @Override
  protected String getName() {
    return "image_cache_counters";
  }
}
