/*
 * Supplies a TimelineFeedRecyclerExperiment on demand and serves as both a Provider and a Lazy
 * through the same get call. get hands off to resolveExperiment, which first calls getInstance
 * with a null injector. Only when that returns null does it call getInstance again with the
 * scope-unaware injector, and it wraps that call in an entered scope if a scope-aware injector was
 * captured at construction.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineFeedRecyclerExperiment__com_facebook_timeline_abtest_TimelineFeedRecyclerExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineFeedRecyclerExperiment>, Provider<TimelineFeedRecyclerExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineFeedRecyclerExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineFeedRecyclerExperiment__com_facebook_timeline_abtest_TimelineFeedRecyclerExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean smart) {
    this.injector = injector;
    // The smart flag alone decides whether later resolution runs inside a scope; passing false
    // leaves this field null, so resolveExperiment takes its plain unscoped branch.
    this.scopeAwareInjector = smart ? injector.getInjector().getScopeAwareInjector() : null;
  }

  private TimelineFeedRecyclerExperiment resolveExperiment() {
    TimelineFeedRecyclerExperiment instance = TimelineFeedRecyclerExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The token returned by enterScope is given back to exitScope in the finally block, so the
        // previous scope is restored even if getInstance throws.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineFeedRecyclerExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineFeedRecyclerExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
