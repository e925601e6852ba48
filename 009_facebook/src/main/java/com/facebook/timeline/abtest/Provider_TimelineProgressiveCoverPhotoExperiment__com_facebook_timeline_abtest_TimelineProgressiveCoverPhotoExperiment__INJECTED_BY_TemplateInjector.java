/*
 * Serves a TimelineProgressiveCoverPhotoExperiment through the Provider and Lazy interfaces: get()
 * hands off to a private method that first calls getInstance with a null injector. Only if that
 * returns null does it call getInstance again with the scope-unaware injector. The scope-aware
 * injector captured in the constructor decides whether that second call is wrapped in an entered
 * scope.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineProgressiveCoverPhotoExperiment__com_facebook_timeline_abtest_TimelineProgressiveCoverPhotoExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineProgressiveCoverPhotoExperiment>, Provider<TimelineProgressiveCoverPhotoExperiment> {
  private final InjectorLike injector;
  /**
   * Read once in the constructor and reused by every get(). When it is null, the fallback call
   * runs with no enterScope/exitScope pair.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineProgressiveCoverPhotoExperiment get() {
    return provideProgressiveCoverPhotoExperiment();
  }

  Provider_TimelineProgressiveCoverPhotoExperiment__com_facebook_timeline_abtest_TimelineProgressiveCoverPhotoExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
  this.injector = injector;
  this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineProgressiveCoverPhotoExperiment provideProgressiveCoverPhotoExperiment() {
    TimelineProgressiveCoverPhotoExperiment created = null;
    created = TimelineProgressiveCoverPhotoExperiment.getInstance(null);
    if (created == null) {
      ScopeUnawareInjector nonScopeAwareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The token from enterScope goes back to exitScope in the finally block, so the previous
        // scope is restored even if getInstance throws.
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
                  created = TimelineProgressiveCoverPhotoExperiment.getInstance(nonScopeAwareInjector);
                } finally {
                  this.scopeAwareInjector.exitScope(previousScope);
                }
      } else {
        created = TimelineProgressiveCoverPhotoExperiment.getInstance(nonScopeAwareInjector);
      }
    }
    return created;
  }

}
