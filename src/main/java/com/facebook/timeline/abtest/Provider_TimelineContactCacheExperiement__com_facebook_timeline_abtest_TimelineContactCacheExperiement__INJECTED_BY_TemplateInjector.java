/*
 * Supplies the TimelineContactCacheExperiement instance to injection sites as both a Lazy and a
 * Provider. get() hands straight to resolveExperiment, which reuses an instance that getInstance
 * returns for a null injector, and otherwise builds one through the scope-unaware injector inside
 * the scope of the scope-aware injector.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lazy and Provider for TimelineContactCacheExperiement. get() stores nothing, so resolution repeats on each call.
 */
public class Provider_TimelineContactCacheExperiement__com_facebook_timeline_abtest_TimelineContactCacheExperiement__INJECTED_BY_TemplateInjector implements Lazy<TimelineContactCacheExperiement>, Provider<TimelineContactCacheExperiement> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineContactCacheExperiement get() {
    return resolveExperiment();
  }

  Provider_TimelineContactCacheExperiement__com_facebook_timeline_abtest_TimelineContactCacheExperiement__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // This is read once, so every later get() enters the scope that existed when this provider was
    // built; a null here makes resolveExperiment skip scope handling.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineContactCacheExperiement resolveExperiment() {
    // A null injector is passed first, so the injector lookups below run only when this call
    // yields null.
    TimelineContactCacheExperiement instance = TimelineContactCacheExperiement.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // enterScope returns the state that exitScope restores, and the finally block restores it
        // even when getInstance throws.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineContactCacheExperiement.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineContactCacheExperiement.getInstance(unscoped);
      }
    }
    return instance;
  }
}
