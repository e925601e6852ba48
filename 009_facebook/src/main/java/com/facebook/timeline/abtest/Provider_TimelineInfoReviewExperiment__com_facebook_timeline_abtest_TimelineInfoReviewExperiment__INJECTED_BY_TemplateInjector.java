/*
 * Resolves a TimelineInfoReviewExperiment on each get, acting as both Lazy and Provider.
 * resolveExperiment tries getInstance without an injector, and if that returns null it asks again
 * with the scope-unaware injector. It surrounds that second call with enterScope and exitScope
 * when a scope-aware injector is held.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineInfoReviewExperiment__com_facebook_timeline_abtest_TimelineInfoReviewExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineInfoReviewExperiment>, Provider<TimelineInfoReviewExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineInfoReviewExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineInfoReviewExperiment__com_facebook_timeline_abtest_TimelineInfoReviewExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // The constructor stores whatever the injector reports as its scope-aware injector, and
    // resolveExperiment branches on whether it is null.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineInfoReviewExperiment resolveExperiment() {
    TimelineInfoReviewExperiment instance = TimelineInfoReviewExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineInfoReviewExperiment.getInstance(unscoped);
        } finally {
          // Restores the scope saved by enterScope, and runs whether getInstance returns normally
          // or throws.
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineInfoReviewExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
