/*
 * Provides TimelineStickyNavExperiment to Provider and Lazy callers. get() uses getInstance(null)
 * when it returns non-null. Otherwise it retries getInstance with the scope-unaware injector, and
 * brackets that retry with enterScope/exitScope only if the constructor captured a scope-aware
 * injector.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineStickyNavExperiment__com_facebook_timeline_abtest_TimelineStickyNavExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineStickyNavExperiment>, Provider<TimelineStickyNavExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineStickyNavExperiment get() {
    return provideStickyNavExperiment();
  }

  Provider_TimelineStickyNavExperiment__com_facebook_timeline_abtest_TimelineStickyNavExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
  this.injector = injector;
  this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineStickyNavExperiment provideStickyNavExperiment() {
    TimelineStickyNavExperiment created = null;
    // A non-null answer here makes get() return immediately, without reading either injector.
    created = TimelineStickyNavExperiment.getInstance(null);
    if (created == null) {
      ScopeUnawareInjector nonScopeAwareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The retry happens between this enterScope and the exitScope in finally, so its scope
        // change cannot outlive the call.
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
                  created = TimelineStickyNavExperiment.getInstance(nonScopeAwareInjector);
                } finally {
                  this.scopeAwareInjector.exitScope(previousScope);
                }
      } else {
        created = TimelineStickyNavExperiment.getInstance(nonScopeAwareInjector);
      }
    }
    return created;
  }

}
