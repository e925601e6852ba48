/*
 * Starts check-in place prefetches and logs their progress to analytics. startPrefetch creates a
 * random prefetch id, logs the start, and launches the prefetch service with the id and source as
 * intent extras. The service then reports back through the log methods, each of which sends one
 * event tagged with the module, clock time, id and source. isEnabled gates prefetching on the
 * composer prefetch experiment. One shared instance is built on the first getInstance call that
 * has an injector.
 */
package com.facebook.places.checkin.protocol;

import android.content.Context;
import android.content.Intent;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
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

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CheckinPrefetcher {

  /**
   * Set once under the class lock in getInstance and never reset afterwards.
   */
  private static CheckinPrefetcher instance;

  private final Context context;

  private final Lazy<CheckinPrefetchExperiment> prefetchExperiment;

  private final Lazy<QuickExperimentController> quickExperimentController;

  private final Lazy<ComposerPrefetchExperiment> composerPrefetchExperiment;

  private final Clock clock;

  private final AnalyticsLogger analyticsLogger;

  private long lastPrefetchTime = 0;

  /**
   * Holds the id of the most recent start; each startPrefetch call overwrites it.
   */
  private String prefetchId;

  private static CheckinPrefetcher create(InjectorLike injector) {
    return new CheckinPrefetcher(
        (Context) injector.getApplicationInjector().getInstance(Context.class),
        CheckinPrefetchExperiment.create(injector),
        injector.getLazy(QuickExperimentController.class),
        ComposerPrefetchExperiment.create(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector));
  }

  /**
   * If no instance exists yet and the injector is null, this returns null. Once the instance
   * exists, the injector argument is ignored.
   */
  public static CheckinPrefetcher getInstance(@Nullable InjectorLike injector) {
    synchronized (CheckinPrefetcher.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // Created with the application injector while the singleton scope is entered. Both
            // scopes are exited in finally blocks even if creation throws.
            instance = create(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  @Inject
  public CheckinPrefetcher(
      Context context,
      Lazy<CheckinPrefetchExperiment> prefetchExperiment,
      Lazy<QuickExperimentController> quickExperimentController,
      Lazy<ComposerPrefetchExperiment> composerPrefetchExperiment,
      Clock clock,
      AnalyticsLogger analyticsLogger) {
    this.context = context;
    this.prefetchExperiment = prefetchExperiment;
    this.quickExperimentController = quickExperimentController;
    this.composerPrefetchExperiment = composerPrefetchExperiment;
    this.clock = clock;
    this.analyticsLogger = analyticsLogger;
  }

  public boolean isEnabled() {
    return isExperimentEnabled();
  }

  public void startPrefetch(CheckinPrefetcher$PrefetchSource source) {
    // A fresh UUID for each start lets the started, succeeded and failed events of one run be
    // matched by id.
    prefetchId = SafeUUIDGenerator.randomUUID().toString();
    logPrefetchStarted(prefetchId, source.name());

    Intent intent = new Intent(context, CheckinPrefetchService.class);
    // These extra keys must match the keys the prefetch service reads in onStartCommand. The
    // source is passed as the enum itself, and the service logs its name.
    intent.putExtra("com.facebook.places.checkin.prefetch_source", source);
    intent.putExtra("com.facebook.places.checkin.prefetch_id", prefetchId);
    context.startService(intent);
    // Uses wall-clock time from System rather than the injected clock used for event timestamps.
    lastPrefetchTime = System.currentTimeMillis();
  }

  private boolean isExperimentEnabled() {
    // An exposure is logged before the config is read, so every isEnabled call counts as an
    // exposure to the experiment.
    quickExperimentController.get().logExposure(
        (BaseQuickExperiment) composerPrefetchExperiment.get());

    ComposerPrefetchExperiment$Config experiment =
        (ComposerPrefetchExperiment$Config) quickExperimentController
            .get().getConfig((BaseQuickExperiment) composerPrefetchExperiment.get());
    return experiment.isEnabled();
  }

  public void logPrefetchStarted(String prefetchId, String prefetchSource) {
    logEvent("place_picker_prefetch_started", prefetchId, prefetchSource);
  }

  public void logPrefetchSucceeded(String prefetchId, String prefetchSource) {
    logEvent("place_picker_prefetch_succeeded", prefetchId, prefetchSource);
  }

  public void logPrefetchFailed(String prefetchId, String prefetchSource) {
    logEvent("place_picker_prefetch_failed", prefetchId, prefetchSource);
  }

  public void logCacheUsed(String prefetchId, String prefetchSource) {
    logEvent("place_picker_cache_used", prefetchId, prefetchSource);
  }

  public void logCacheNotUsed() {
    // No prefetch applies to this event, so the id and source are logged as empty strings.
    logEvent("place_picker_cache_not_used", "", "");
  }

  private void logEvent(String eventName, String prefetchId, String prefetchSource) {
    // Each event carries the same module name, so all prefetch events can be grouped together. The
    // timestamp comes from the injected clock.
    HoneyClientEvent event =
        new HoneyClientEvent(eventName)
            .setModule("checkin_prefetcher")
            .addParameter("timestamp", clock.now())
            .addParameter("prefetch_id", prefetchId)
            .addParameter("prefetch_source", prefetchSource);
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
  }
}
