/*
 * Produces a TimelineHeaderCacheLayerExperiment whenever get is invoked, through either its
 * Provider or its Lazy face. Resolution is a two-step lookup: a getInstance call with a null
 * injector, then, if nothing came back, a getInstance call with the scope-unaware injector. That
 * second call is bracketed by enterScope and exitScope whenever the constructor obtained a
 * scope-aware injector.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineHeaderCacheLayerExperiment__com_facebook_timeline_abtest_TimelineHeaderCacheLayerExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineHeaderCacheLayerExperiment>, Provider<TimelineHeaderCacheLayerExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineHeaderCacheLayerExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineHeaderCacheLayerExperiment__com_facebook_timeline_abtest_TimelineHeaderCacheLayerExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // The constructor captures the scope-aware injector eagerly, so each later get reuses the same
    // scope handle.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineHeaderCacheLayerExperiment resolveExperiment() {
    TimelineHeaderCacheLayerExperiment instance = TimelineHeaderCacheLayerExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The object returned here records the state that exitScope must restore, so it has to
        // reach the finally block unchanged.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineHeaderCacheLayerExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineHeaderCacheLayerExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
