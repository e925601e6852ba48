/*
 * Supplies the all-profile-pictures-clickable experiment singleton through Lazy and Provider,
 * storing no result, so every get() resolves again. It first calls getInstance with a null
 * injector. If that returns null, it calls getInstance with the scope-unaware injector, inside the
 * scope-aware injector's scope only when the constructor kept one.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lazy and Provider for TimelineAllProfilePicsClickableExperiment. get() stores nothing, so resolution repeats on each call.
 */
public class Provider_TimelineAllProfilePicsClickableExperiment__com_facebook_timeline_abtest_TimelineAllProfilePicsClickableExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineAllProfilePicsClickableExperiment>, Provider<TimelineAllProfilePicsClickableExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineAllProfilePicsClickableExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineAllProfilePicsClickableExperiment__com_facebook_timeline_abtest_TimelineAllProfilePicsClickableExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean shouldLazyLoad) {
    this.injector = injector;
    // With shouldLazyLoad false, no scope-aware injector is kept, so resolveExperiment calls
    // getInstance with the unscoped injector and enters no scope.
    this.scopeAwareInjector = shouldLazyLoad ? injector.getInjector().getScopeAwareInjector() : null;
  }

  private TimelineAllProfilePicsClickableExperiment resolveExperiment() {
    // The first attempt passes no injector; the unscoped injector is fetched only when this
    // returns null.
    TimelineAllProfilePicsClickableExperiment instance = TimelineAllProfilePicsClickableExperiment.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The value enterScope returns is handed to exitScope, and finally runs that even when
        // getInstance throws.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineAllProfilePicsClickableExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineAllProfilePicsClickableExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
