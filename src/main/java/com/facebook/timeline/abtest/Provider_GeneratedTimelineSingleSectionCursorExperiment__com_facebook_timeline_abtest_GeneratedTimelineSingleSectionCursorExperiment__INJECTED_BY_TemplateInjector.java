/*
 * Gives Lazy and Provider callers the single-section-cursor experiment singleton without caching
 * it here, so each get() resolves again. Resolution tries getInstance with a null injector first.
 * Only on a null result does it fetch the scope-unaware injector and call getInstance again,
 * entering the scope-aware injector's scope around that call if the constructor found one.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lazy and Provider for GeneratedTimelineSingleSectionCursorExperiment. get() stores nothing, so resolution repeats on each call.
 */
public class Provider_GeneratedTimelineSingleSectionCursorExperiment__com_facebook_timeline_abtest_GeneratedTimelineSingleSectionCursorExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedTimelineSingleSectionCursorExperiment>, Provider<GeneratedTimelineSingleSectionCursorExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public GeneratedTimelineSingleSectionCursorExperiment get() {
    return resolveExperiment();
  }

  Provider_GeneratedTimelineSingleSectionCursorExperiment__com_facebook_timeline_abtest_GeneratedTimelineSingleSectionCursorExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Read once in the constructor; when it is null, the scope steps in resolveExperiment are
    // skipped.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private GeneratedTimelineSingleSectionCursorExperiment resolveExperiment() {
    // With a null injector, getInstance is asked first, and the injector chain below is touched
    // only when this yields null.
    GeneratedTimelineSingleSectionCursorExperiment instance = GeneratedTimelineSingleSectionCursorExperiment.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // enterScope's return value goes back into exitScope, and finally guarantees that call
        // even if getInstance throws.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = GeneratedTimelineSingleSectionCursorExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        // This branch runs when no scope-aware injector exists, so getInstance runs without a
        // scope.
        instance = GeneratedTimelineSingleSectionCursorExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
