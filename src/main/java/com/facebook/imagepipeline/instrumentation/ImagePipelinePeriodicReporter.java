/*
 * Builds one analytics event from two counter sets, the request stats and the image cache counts,
 * and merges both sets' entries into its parameters. No event is made when both sets are empty.
 * The image cache set comes from the same per-application-injector getInstance that the cache
 * tracker uses, so the report reads the counts the tracker wrote. getInstance builds the reporter
 * once, inside the singleton scopes.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports the image pipeline's counters (request stats and image cache hits and misses) once an
 * hour, and starts them again from zero.
 */
@Singleton
public class ImagePipelinePeriodicReporter implements IAnalyticsPeriodicEventReporter {
  public static final String EVENT_NAME = "image_pipeline_counters";
  /**
   * 60 × 60 × 1000 = 3,600,000 ms.
   */
  public static final long PERIOD_MS = 60 * 60 * 1000;

  private final RequestStatsCounters requestStatsCounters;
  private final DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters imageCacheCounters;

  private static ImagePipelinePeriodicReporter create(InjectorLike injector) {
    return new ImagePipelinePeriodicReporter(
        RequestStatsCounters.getInstance(injector),
        DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters.getInstance(injector));
  }

  private static ImagePipelinePeriodicReporter instance;

  public static ImagePipelinePeriodicReporter getInstance(@Nullable InjectorLike injector) {
    synchronized (ImagePipelinePeriodicReporter.class) {
      // A null injector with no reporter built yet returns null. A create that throws leaves
      // instance null, so the next call retries.
      if (instance == null && injector != null) {
        ScopeSet scope = ScopeSet.get();
        byte scopeMask = scope.enterSingletonScope();
        try {
          SingletonScope scopeComponent = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scopeComponent.enterScope();
          try {
            instance = create(injector.getInjector());
          } finally {
            scopeComponent.exitScope(stack);
          }
        } finally {
          scope.exitScope(scopeMask);
        }
      }
    }
    return instance;
  }

  @Inject
  public ImagePipelinePeriodicReporter(
      RequestStatsCounters requestStatsCounters,
      DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters imageCacheCounters) {
    this.requestStatsCounters = requestStatsCounters;
    this.imageCacheCounters = imageCacheCounters;
  }

  @Override
  public String getEventName() {
    return EVENT_NAME;
  }

  @Override
  public long getPeriodMs() {
    return PERIOD_MS;
  }

  @Override
  public boolean isUserScoped() {
    return false;
  }

  /**
   * Null when nothing was counted since the last report.
   */
  @Nullable
  @Override
  public HoneyAnalyticsEvent createEvent(long timestampMs, String timestamp) {
    // Both snapshots are taken before the check, so each set's snapshotAndReset runs on every
    // call, even when no event comes of it.
    ImmutableMap<String, Long> requestStats = requestStatsCounters.snapshotAndReset();
    ImmutableMap<String, Long> cacheStats = imageCacheCounters.snapshotAndReset();
    if (requestStats.isEmpty() && cacheStats.isEmpty()) {
      return null;
    }
    // The event is stamped with timestampMs.
    HoneyClientEvent event = new HoneyClientEvent(EVENT_NAME).setTime(timestampMs);
    for (Map.Entry<String, Long> entry : requestStats.entrySet()) {
      // The cast unboxes the Long before the call; ImmutableMap holds no null values, so unboxing
      // cannot throw.
      event.addParameter(entry.getKey(), (long) entry.getValue());
    }
    // Cache entries are added after the request entries, in the same event and under their own
    // keys.
    for (Map.Entry<String, Long> entry : cacheStats.entrySet()) {
      event.addParameter(entry.getKey(), (long) entry.getValue());
    }
    return event;
  }
}
