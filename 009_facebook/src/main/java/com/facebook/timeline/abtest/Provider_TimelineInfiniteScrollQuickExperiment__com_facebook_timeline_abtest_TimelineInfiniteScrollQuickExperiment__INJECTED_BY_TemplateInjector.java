/*
 * Returns a TimelineInfiniteScrollQuickExperiment from get, which serves both the Provider and
 * Lazy roles. resolveExperiment tries getInstance with a null injector and, only on a null result,
 * repeats the call with the scope-unaware injector. That repeat runs inside an entered scope if a
 * scope-aware injector was captured in the constructor.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineInfiniteScrollQuickExperiment__com_facebook_timeline_abtest_TimelineInfiniteScrollQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineInfiniteScrollQuickExperiment>, Provider<TimelineInfiniteScrollQuickExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineInfiniteScrollQuickExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineInfiniteScrollQuickExperiment__com_facebook_timeline_abtest_TimelineInfiniteScrollQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // A null result here is tolerated; it makes resolveExperiment skip the scope handling.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineInfiniteScrollQuickExperiment resolveExperiment() {
    TimelineInfiniteScrollQuickExperiment instance = TimelineInfiniteScrollQuickExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // enterScope must be paired with the exitScope call below; skipping the exit would leave
        // this scope active for later callers.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineInfiniteScrollQuickExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineInfiniteScrollQuickExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
