/*
 * Resolves the post-button experiment singleton for Lazy and Provider callers and keeps no result,
 * so every get() runs resolveExperiment anew. It first calls getInstance with a null injector.
 * Only when that returns null does it call again with the scope-unaware injector, wrapped in the
 * scope-aware injector's scope when one exists.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lazy and Provider for GeneratedTimelinePostButtonExperiment. get() stores nothing, so resolution repeats on each call.
 */
public class Provider_GeneratedTimelinePostButtonExperiment__com_facebook_timeline_abtest_GeneratedTimelinePostButtonExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedTimelinePostButtonExperiment>, Provider<GeneratedTimelinePostButtonExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public GeneratedTimelinePostButtonExperiment get() {
    return resolveExperiment();
  }

  Provider_GeneratedTimelinePostButtonExperiment__com_facebook_timeline_abtest_GeneratedTimelinePostButtonExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Looked up once, at construction; when it is null, resolution calls getInstance without
    // entering a scope.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private GeneratedTimelinePostButtonExperiment resolveExperiment() {
    // The null injector comes first, so the injector lookup below happens only when this returns
    // null.
    GeneratedTimelinePostButtonExperiment instance = GeneratedTimelinePostButtonExperiment.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The object returned by enterScope is passed back to exitScope, and the finally block
        // leaves the scope even if getInstance throws.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = GeneratedTimelinePostButtonExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = GeneratedTimelinePostButtonExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
