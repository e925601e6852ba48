/*
 * Single instance that starts background place-picker prefetches and reports their progress.
 * prefetch tags each request with a new UUID, logs the start and passes params, source and id to
 * CheckinPrefetchService as intent extras. The service later calls the log methods with the same
 * id and source. Each log method sends an analytics event with the id, source and a timestamp, and
 * updates the "checkin_prefetch" prefetch counters. shouldPrefetch asks the composer prefetch
 * experiment whether prefetching is on.
 */
package com.facebook.places.checkin.protocol;

import android.content.Context;
import android.content.Intent;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.PrefetchAnalytics;
import com.facebook.analytics.PrefetchAnalyticsProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.places.abtest.CheckinPrefetchExperiment;
import com.facebook.places.abtest.ComposerPrefetchExperiment;
import com.facebook.places.abtest.ComposerPrefetchExperiment$Config;
import com.facebook.places.checkin.models.SearchResults;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Frontend for dispatching place picker prefetch requests, and logging the result.
 */
@Singleton
public class CheckinPrefetcher {

  /**
   * Intent extra keys; CheckinPrefetchService reads the extras back with these same constants.
   */
  public static final String EXTRA_PREFETCH_SOURCE = "com.facebook.places.checkin.prefetch_source";
  public static final String EXTRA_PREFETCH_ID = "com.facebook.places.checkin.prefetch_id";

  // The location to start fetching at
  public static final String EXTRA_PREFETCH_LOCATION =
      "com.facebook.places.checkin.prefetch_location";
  private final Context context;

  /**
   * The experiment objects are Lazy, so they are resolved on the first shouldPrefetch call rather
   * than in the constructor.
   */
  private final Lazy<CheckinPrefetchExperiment> prefetchExperiment;
  private final Lazy<QuickExperimentController> experimentController;
  private final Lazy<ComposerPrefetchExperiment> composerExperiment;
  private final AnalyticsLogger analyticsLogger;
  private final PrefetchAnalytics prefetchAnalytics;
  private final Clock clock;

  private long lastPrefetchTime = 0;
  private static CheckinPrefetcher instance;



  private static CheckinPrefetcher get(InjectorLike injector) {
    return new CheckinPrefetcher(
        injector.getApplicationInjector().getInstance(Context.class),
        CheckinPrefetchExperiment.getLazyInstance(injector),
        injector.getLazy(QuickExperimentController.class),
        ComposerPrefetchExperiment.getLazy(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector),
        injector.getInstance(PrefetchAnalyticsProvider.class));
  }

  @Inject
  public CheckinPrefetcher(
      Context context,
      Lazy<CheckinPrefetchExperiment> prefetchExperiment,
      Lazy<QuickExperimentController> experimentController,
      Lazy<ComposerPrefetchExperiment> composerExperiment,
      Clock clock,
      AnalyticsLogger analyticsLogger,
      PrefetchAnalyticsProvider prefetchAnalyticsProvider) {
    this.context = context;
    this.prefetchExperiment = prefetchExperiment;
    this.experimentController = experimentController;
    this.composerExperiment = composerExperiment;
    this.clock = clock;
    this.analyticsLogger = analyticsLogger;
    // Every prefetch counter in this class uses the "checkin_prefetch" name.
    this.prefetchAnalytics = prefetchAnalyticsProvider.get("checkin_prefetch");
  }

  /**
   * Should we try and prefetch check-in data?
   */
  public boolean shouldPrefetch() {
    // Only the composer prefetch config decides the result; CheckinPrefetchExperiment is not
    // consulted here.
    return isComposerPrefetchEnabled();
  }

  /**
   * Prefetch check in data
   */
  public void prefetch(CheckinPrefetcher$PrefetchSource prefetchSource) {
    // Default params mean an empty query, a STATUS search and no location, so the service looks
    // the location up itself.
    prefetch(prefetchSource, new PlacePickerFetchParams());
  }

  /**
   * Starts the prefetch service for the given params
   */
  public void prefetch(CheckinPrefetcher$PrefetchSource prefetchSource, PlacePickerFetchParams params) {
    // A new UUID per call ties the started, succeeded and failed events of one prefetch together.
    String prefetchId = SafeUUIDGenerator.generateUuid().toString();
    logPrefetchStarted(prefetchId, prefetchSource.name());
    Intent i = new Intent(context, CheckinPrefetchService.class);
    // Null params are replaced with defaults, so the service always receives a params extra.
    i.putExtra(EXTRA_PREFETCH_LOCATION, params != null ? params : new PlacePickerFetchParams());
    // The source enum is stored as a Serializable extra (Java enums are Serializable) and cast
    // back in the service.
    i.putExtra(EXTRA_PREFETCH_SOURCE, prefetchSource);
    i.putExtra(EXTRA_PREFETCH_ID, prefetchId);
    context.startService(i);
    lastPrefetchTime = System.currentTimeMillis();
  }

  private boolean isComposerPrefetchEnabled() {
    // Check-in prefetch relies on the setting from composer prefetch.
    experimentController.get().prepareExperiment(composerExperiment.get());
    ComposerPrefetchExperiment$Config config =
        experimentController.get()
            .getConfig(composerExperiment.get());
    return config.shouldEnable();
  }

  public void logPrefetchStarted(String prefetchId, String prefetchSource) {
    logEvent("place_picker_prefetch_started", prefetchId, prefetchSource);
    prefetchAnalytics.logPrefetchStarted("checkin_prefetch");
  }

  public void logPrefetchSucceeded(String prefetchId, String prefetchSource, SearchResults searchResults) {
    logEvent("place_picker_prefetch_succeeded", prefetchId, prefetchSource);
    prefetchAnalytics.logPrefetchSucceeded("checkin_prefetch");
  }

  public void logPrefetchFailed(String prefetchId, String prefetchSource) {
    logEvent("place_picker_prefetch_failed", prefetchId, prefetchSource);
    prefetchAnalytics.logPrefetchFailed("checkin_prefetch");
  }

  public void logCacheUsed(String prefetchId, String prefetchSource) {
    logEvent("place_picker_cache_used", prefetchId, prefetchSource);
    prefetchAnalytics.logCacheHit("checkin_prefetch");
  }

  public void logCacheNotUsed() {
    // No prefetch is tied to a cache miss, so the id and source are logged as empty strings.
    logEvent("place_picker_cache_not_used", "", "");
    prefetchAnalytics.logCacheMiss("checkin_prefetch");
  }

  private void logEvent(
      String eventName,
      String prefetchId,
      String prefetchType) {
    HoneyClientEvent honeyEvent = new HoneyClientEvent(eventName)
        .setModule("checkin_prefetcher")
        .addParameter("timestamp", clock.now())
        .addParameter("prefetch_id", prefetchId)
        .addParameter("prefetch_source", prefetchType);
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) honeyEvent);

  }

  public static CheckinPrefetcher getInstance(@Nullable final InjectorLike injector) {
      synchronized (CheckinPrefetcher.class) {
        // Created once under the class lock; a null injector before the first creation returns
        // null.
        if (instance == null && injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte levelId = scopeSet.enterSingletonScope();
            try {
                SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                InjectorThreadStack singletonContextStack = singletonScope.enterScope();
                try {
                    // Built from the application injector inside the singleton scope, and both
                    // scope levels are exited in the finally blocks, even if construction throws.
                    instance = CheckinPrefetcher.get(injector.getApplicationInjector());
                } finally {
                    singletonScope.exitScope(singletonContextStack);
                }
            } finally {
                scopeSet.exitScope(levelId);
            }
        }
        return instance;
      }
  }
}
