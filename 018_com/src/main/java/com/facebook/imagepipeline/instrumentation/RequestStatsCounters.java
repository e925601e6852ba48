/*
 * Supplies the analytics counter group for pipeline request stats. Counting and persistence come
 * from AnalyticCounters; this class only passes in the preferences writer and fixes the group
 * name. getInstance creates one shared instance inside singleton scope.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.analytics.counter.AnalyticCounters;
import com.facebook.analytics.counter.CountersPrefWriter;
import com.facebook.analytics.counter.CountersPrefWriterMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores counters for request stats.
 */
@Singleton
public class RequestStatsCounters extends AnalyticCounters {

  private static RequestStatsCounters create(InjectorLike injector) {
    return new RequestStatsCounters(CountersPrefWriterMethodAutoProvider.getInstance(injector));
  }

  private static RequestStatsCounters instance;
  /**
   * Returns null if first called with a null injector; later calls return the shared instance.
   */
  public static RequestStatsCounters getInstance(@Nullable InjectorLike injector) {
    synchronized (RequestStatsCounters.class) {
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
  public RequestStatsCounters(@Nullable CountersPrefWriter countersPrefWriter) {
    super(countersPrefWriter);
  }

  /**
   * RequestStatsListener increments its keys through this instance, so they are grouped under this
   * name.
   */
  @Override
  protected String getName() {
    return "request_stats_counters";
  }
}
