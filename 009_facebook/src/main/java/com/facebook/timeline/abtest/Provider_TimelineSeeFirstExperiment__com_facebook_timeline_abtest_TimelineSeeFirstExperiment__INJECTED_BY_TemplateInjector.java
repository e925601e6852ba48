/*
 * Wraps access to TimelineSeeFirstExperiment in a Provider/Lazy object whose get() calls
 * getInstance(null) and, on a null result, calls getInstance with the scope-unaware injector. The
 * constructor flag shouldLazyLoad controls whether that retry is bracketed by
 * enterScope/exitScope. With the flag set, the bracketing happens only if the injector supplies a
 * scope-aware injector.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineSeeFirstExperiment__com_facebook_timeline_abtest_TimelineSeeFirstExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineSeeFirstExperiment>, Provider<TimelineSeeFirstExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineSeeFirstExperiment get() {
    return provideSeeFirstExperiment();
  }

  Provider_TimelineSeeFirstExperiment__com_facebook_timeline_abtest_TimelineSeeFirstExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean shouldLazyLoad) {
  this.injector = injector;
  // With shouldLazyLoad false the field stays null, so each fallback calls getInstance directly.
  // With true it holds whatever getScopeAwareInjector returns, which may still be null.
  if (shouldLazyLoad) {
  this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  } else {
  this.scopeAwareInjector = null;
  }
  }

  private TimelineSeeFirstExperiment provideSeeFirstExperiment() {
    TimelineSeeFirstExperiment created = null;
    created = TimelineSeeFirstExperiment.getInstance(null);
    if (created == null) {
      ScopeUnawareInjector nonScopeAwareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // Entering the scope before getInstance and leaving it in finally keeps the scope change
        // limited to this one creation attempt.
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
                  created = TimelineSeeFirstExperiment.getInstance(nonScopeAwareInjector);
                } finally {
                  this.scopeAwareInjector.exitScope(previousScope);
                }
      } else {
        created = TimelineSeeFirstExperiment.getInstance(nonScopeAwareInjector);
      }
    }
    return created;
  }

}
