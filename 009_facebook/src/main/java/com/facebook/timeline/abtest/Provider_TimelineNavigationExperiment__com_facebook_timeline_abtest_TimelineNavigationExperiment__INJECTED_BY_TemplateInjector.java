/*
 * Gives out a TimelineNavigationExperiment from get as both a Provider and a Lazy.
 * resolveExperiment calls getInstance with a null injector and returns a non-null result directly.
 * Otherwise it calls getInstance with the scope-unaware injector, inside an entered scope if the
 * constructor captured a scope-aware injector.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineNavigationExperiment__com_facebook_timeline_abtest_TimelineNavigationExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineNavigationExperiment>, Provider<TimelineNavigationExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineNavigationExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineNavigationExperiment__com_facebook_timeline_abtest_TimelineNavigationExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Captured eagerly; if this comes back null, every fallback call runs unscoped.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineNavigationExperiment resolveExperiment() {
    TimelineNavigationExperiment instance = TimelineNavigationExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The saved token must reach exitScope in the finally block, otherwise the scope entered
        // here would stay open.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineNavigationExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineNavigationExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
