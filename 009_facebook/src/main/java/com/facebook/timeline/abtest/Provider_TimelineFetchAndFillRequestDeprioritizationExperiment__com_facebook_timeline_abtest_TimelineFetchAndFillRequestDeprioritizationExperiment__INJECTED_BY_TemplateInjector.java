/*
 * Resolves a TimelineFetchAndFillRequestDeprioritizationExperiment each time get is called and
 * fulfils both the Provider and Lazy contracts. resolveExperiment calls getInstance with a null
 * injector first and returns any non-null result at once. Otherwise it retries with the
 * scope-unaware injector, and it enters the scope-aware injector's scope around that retry when
 * one is held.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineFetchAndFillRequestDeprioritizationExperiment__com_facebook_timeline_abtest_TimelineFetchAndFillRequestDeprioritizationExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineFetchAndFillRequestDeprioritizationExperiment>, Provider<TimelineFetchAndFillRequestDeprioritizationExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineFetchAndFillRequestDeprioritizationExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineFetchAndFillRequestDeprioritizationExperiment__com_facebook_timeline_abtest_TimelineFetchAndFillRequestDeprioritizationExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // The scope-aware injector is always requested here; if the request yields null,
    // resolveExperiment falls back to the unscoped call.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineFetchAndFillRequestDeprioritizationExperiment resolveExperiment() {
    TimelineFetchAndFillRequestDeprioritizationExperiment instance = TimelineFetchAndFillRequestDeprioritizationExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      // The scope-unaware injector is looked up only after the first attempt returns null, and it
      // is fetched again on every such miss rather than kept in a field.
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineFetchAndFillRequestDeprioritizationExperiment.getInstance(unscoped);
        } finally {
          // This runs in finally, so the scope entered above is exited on every path, including
          // when getInstance throws.
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineFetchAndFillRequestDeprioritizationExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
