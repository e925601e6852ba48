/*
 * Provides TimelineContactCacheReadTimeExperiment to code that asks for a Lazy or a Provider of
 * it. Each get() goes through resolveExperiment. That method first takes whatever getInstance
 * returns for a null injector, and only on null does it build the instance with the scope-unaware
 * injector, wrapped in the scope-aware injector's enter/exit pair when one exists.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lazy and Provider for TimelineContactCacheReadTimeExperiment. get() stores nothing, so resolution repeats on each call.
 */
public class Provider_TimelineContactCacheReadTimeExperiment__com_facebook_timeline_abtest_TimelineContactCacheReadTimeExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineContactCacheReadTimeExperiment>, Provider<TimelineContactCacheReadTimeExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineContactCacheReadTimeExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineContactCacheReadTimeExperiment__com_facebook_timeline_abtest_TimelineContactCacheReadTimeExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // The scope-aware injector is fetched once at construction; when it is null, every get() takes
    // the unscoped branch.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineContactCacheReadTimeExperiment resolveExperiment() {
    // Only a null result from this call, made with a null injector, leads to the injector lookups
    // below.
    TimelineContactCacheReadTimeExperiment instance = TimelineContactCacheReadTimeExperiment.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The handle from enterScope must go back to exitScope, so the prior scope comes back
        // whether or not getInstance succeeds.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineContactCacheReadTimeExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        // With no scope-aware injector, the instance is built without entering any scope.
        instance = TimelineContactCacheReadTimeExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
