/*
 * Filters batches of analytics events, dropping any event whose name the logging policy blocks,
 * but only while the flexible-sampling gate provider returns true. getInstance builds one shared
 * instance on first use, wiring in the shared logging policy and the gate provider from the
 * injector.
 */
package com.facebook.analytics.service;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.config.Boolean_IsFlexibleSamplingEnabledGatekeeperAutoProvider;
import com.facebook.analytics.config.IsFlexibleSamplingEnabled;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class AnalyticsEventSampler {
  private final AnalyticsLoggingPolicy loggingPolicy;
  /**
   * Read on every filterEvents call, so a change in the gate takes effect on the next batch
   * without rebuilding the sampler.
   */
  private final Provider<Boolean> flexibleSamplingEnabled;
  private static AnalyticsEventSampler sharedInstance;

  @Inject
  public AnalyticsEventSampler(
      AnalyticsLoggingPolicy loggingPolicy,
      @IsFlexibleSamplingEnabled Provider<Boolean> flexibleSamplingEnabled) {
    this.loggingPolicy = loggingPolicy;
    this.flexibleSamplingEnabled = flexibleSamplingEnabled;
  }

  public List<HoneyAnalyticsEvent> filterEvents(List<HoneyAnalyticsEvent> events) {
    if (flexibleSamplingEnabled.get()) {
      // A new list is built, so the caller's list is left untouched and order is kept; an empty
      // input gives an empty list. Example: events named a, b, c with b blocked yield [a, c].
      List<HoneyAnalyticsEvent> newList = Lists.newArrayList();
      for (HoneyAnalyticsEvent event : events) {
        if (loggingPolicy.shouldLog(event.getEventName())) {
          newList.add(event);
        }
      }
      return newList;
    } else {
      // With the gate off, the same list object is returned unfiltered.
      return events;
    }
  }

  private static AnalyticsEventSampler createInstance(InjectorLike injector) {
    return new AnalyticsEventSampler(
        AnalyticsLoggingPolicy.getInstance(injector),
        Boolean_IsFlexibleSamplingEnabledGatekeeperAutoProvider.getProvider(injector));
  }

  public static AnalyticsEventSampler getInstance(@Nullable InjectorLike injector) {
    // The class lock makes creation happen only once; if no instance exists yet and the injector
    // is null, null is returned.
    synchronized (AnalyticsEventSampler.class) {
      if (sharedInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousState = scopeSet.getScope();
        // Dependencies are created inside the singleton scope, and the nested finally blocks leave
        // that scope and then restore the previous scope state even when construction throws.
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack =
              singletonScope.enterScope();
        try {
            sharedInstance = createInstance(injector.getInjector());
        } finally {
          singletonScope.exitScope(injectorThreadStack);
        }
        } finally {
          scopeSet.exitScope(previousState);
        }
      }
    }
    return sharedInstance;
  }
}
