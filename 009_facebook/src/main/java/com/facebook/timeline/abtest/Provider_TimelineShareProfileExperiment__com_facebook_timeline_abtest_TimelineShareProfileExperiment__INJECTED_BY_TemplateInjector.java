/*
 * Gives Provider and Lazy access to a TimelineShareProfileExperiment. get() calls
 * getInstance(null) and returns the result when it is non-null. Otherwise it gets the
 * scope-unaware injector and calls getInstance again, entering the scope-aware injector's scope
 * first when one was found at construction. It restores the earlier scope afterwards.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineShareProfileExperiment__com_facebook_timeline_abtest_TimelineShareProfileExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineShareProfileExperiment>, Provider<TimelineShareProfileExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineShareProfileExperiment get() {
    return provideShareProfileExperiment();
  }

  Provider_TimelineShareProfileExperiment__com_facebook_timeline_abtest_TimelineShareProfileExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
  this.injector = injector;
  this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineShareProfileExperiment provideShareProfileExperiment() {
    TimelineShareProfileExperiment created = null;
    // The injector is not touched on this path; getScopeUnawareInjector is reached only when this
    // call returns null.
    created = TimelineShareProfileExperiment.getInstance(null);
    if (created == null) {
      ScopeUnawareInjector nonScopeAwareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
                  // Because exitScope sits in finally, an exception from getInstance still leaves
                  // the thread in its previous scope.
                  created = TimelineShareProfileExperiment.getInstance(nonScopeAwareInjector);
                } finally {
                  this.scopeAwareInjector.exitScope(previousScope);
                }
      } else {
        created = TimelineShareProfileExperiment.getInstance(nonScopeAwareInjector);
      }
    }
    return created;
  }

}
