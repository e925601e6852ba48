/*
 * Delivers a TimelineSlowingHeaderExperiment via Provider and Lazy. Each get() tries
 * getInstance(null) first. A null result triggers a second getInstance call with the scope-unaware
 * injector. That call runs inside the scope-aware injector's scope when the constructor obtained
 * one, and directly otherwise. The method can still return null if the second call also yields
 * null.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineSlowingHeaderExperiment__com_facebook_timeline_abtest_TimelineSlowingHeaderExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineSlowingHeaderExperiment>, Provider<TimelineSlowingHeaderExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineSlowingHeaderExperiment get() {
    return provideSlowingHeaderExperiment();
  }

  Provider_TimelineSlowingHeaderExperiment__com_facebook_timeline_abtest_TimelineSlowingHeaderExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
  this.injector = injector;
  this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineSlowingHeaderExperiment provideSlowingHeaderExperiment() {
    TimelineSlowingHeaderExperiment created = null;
    created = TimelineSlowingHeaderExperiment.getInstance(null);
    if (created == null) {
      // Looked up only on the fallback path, on every such call, rather than stored like the
      // scope-aware injector.
      ScopeUnawareInjector nonScopeAwareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
                  created = TimelineSlowingHeaderExperiment.getInstance(nonScopeAwareInjector);
                } finally {
                  // Pairs with the enterScope above, handing back its token so that the earlier
                  // scope returns even on failure.
                  this.scopeAwareInjector.exitScope(previousScope);
                }
      } else {
        created = TimelineSlowingHeaderExperiment.getInstance(nonScopeAwareInjector);
      }
    }
    return created;
  }

}
