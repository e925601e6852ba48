/*
 * Hands out a TimelineInfiniteScrollForSelfProfileExperiment from get, satisfying both the Lazy
 * and Provider interfaces. resolveExperiment first tries getInstance with a null injector. On a
 * null result it falls back to the scope-unaware injector, running that call inside the
 * scope-aware injector's scope when the constructor obtained one.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineInfiniteScrollForSelfProfileExperiment__com_facebook_timeline_abtest_TimelineInfiniteScrollForSelfProfileExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineInfiniteScrollForSelfProfileExperiment>, Provider<TimelineInfiniteScrollForSelfProfileExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineInfiniteScrollForSelfProfileExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineInfiniteScrollForSelfProfileExperiment__com_facebook_timeline_abtest_TimelineInfiniteScrollForSelfProfileExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // The scope-aware injector is fetched once here and kept for the life of this provider.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineInfiniteScrollForSelfProfileExperiment resolveExperiment() {
    // A non-null result from this call is returned as is, and no scope is entered or exited.
    TimelineInfiniteScrollForSelfProfileExperiment instance = TimelineInfiniteScrollForSelfProfileExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineInfiniteScrollForSelfProfileExperiment.getInstance(unscoped);
        } finally {
          // Placing this in finally guarantees the scope is left even when the scoped getInstance
          // call throws.
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineInfiniteScrollForSelfProfileExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
