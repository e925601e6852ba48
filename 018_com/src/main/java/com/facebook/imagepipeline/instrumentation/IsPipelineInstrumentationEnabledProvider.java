/*
 * Caches a yes/no answer to whether the analytics config wants "image_pipeline_counters" logged,
 * so callers do not query the config on every event. getState reports UNSET until the config is
 * ready. It then calls shouldLog, stores YES or NO and stamps the clock, and afterwards asks again
 * only once PERIODIC_CHECK_TIME_MS has passed. get, getState and shouldRefresh share state and
 * lastCheckTime under the instance lock.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.app.config.PagesManagerAnalyticsConfig;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Checks if it's time to do a new check if pipeline instrumentation
 * is enabled and does so if needed.
 */
@Singleton
public class IsPipelineInstrumentationEnabledProvider implements Provider<TriState> {
  /**
   * Compared in shouldRefresh with the difference of two clock.now() readings: a check stamped at
   * 1,000 is next due once now reaches 3,601,000.
   */
  private static final long PERIODIC_CHECK_TIME_MS = 60 * 60 * 1000;  // once per hour

  private final AnalyticsConfig analyticsConfig;
  private final Clock clock;

  /**
   * Zero until the first refresh, and only read once state has left UNSET.
   */
  private long lastCheckTime;
  /**
   * UNSET until the analytics config is first ready; after that only YES or NO.
   */
  private TriState state;

  private static IsPipelineInstrumentationEnabledProvider create(InjectorLike injector) {
    return new IsPipelineInstrumentationEnabledProvider(
        PagesManagerAnalyticsConfig.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  private static IsPipelineInstrumentationEnabledProvider instance;
  /**
   * A null injector before the first creation returns null. After creation the argument is
   * ignored. The class lock makes creation happen once, and the finally blocks exit both scopes in
   * reverse order even if create throws, which leaves instance null.
   */
  public static IsPipelineInstrumentationEnabledProvider getInstance(@Nullable InjectorLike injector) {
    synchronized (IsPipelineInstrumentationEnabledProvider.class) {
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

  @Override
  public TriState get() {
    return getState();
  }

  @Inject
  public IsPipelineInstrumentationEnabledProvider(
      AnalyticsConfig analyticsConfig,
      Clock clock) {
    this.analyticsConfig = analyticsConfig;
    this.clock = clock;
    // UNSET forces a refresh on the first call made after the config becomes ready.
    this.state = TriState.UNSET;
  }

  public synchronized TriState getState() {
    if (shouldRefresh()) {
      this.state = analyticsConfig.shouldLog("image_pipeline_counters", false) ?
          TriState.YES : TriState.NO;
      // Stamped after shouldLog returns, so the hour is counted from the end of the query.
      this.lastCheckTime = clock.now();
    }
    return this.state;
  }

  private synchronized boolean shouldRefresh() {
    // While the config is not ready, the last state is kept, so callers keep seeing UNSET until
    // the first real answer.
    if (!analyticsConfig.isReady()) {
      return false;
    }

    if (state == TriState.UNSET) {
      return true;
    }

    return ((clock.now() - lastCheckTime) >= PERIODIC_CHECK_TIME_MS);
  }
}
