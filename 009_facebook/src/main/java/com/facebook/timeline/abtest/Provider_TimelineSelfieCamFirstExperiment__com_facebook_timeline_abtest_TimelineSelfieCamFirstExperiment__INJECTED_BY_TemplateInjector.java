/*
 * Returns a TimelineSelfieCamFirstExperiment through Provider and Lazy. get() delegates to a
 * method that first asks getInstance with a null injector, then retries with the scope-unaware
 * injector when the first answer is null. If the constructor captured a scope-aware injector, the
 * retry runs between enterScope and exitScope; if not, the retry is a plain call.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineSelfieCamFirstExperiment__com_facebook_timeline_abtest_TimelineSelfieCamFirstExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineSelfieCamFirstExperiment>, Provider<TimelineSelfieCamFirstExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineSelfieCamFirstExperiment get() {
    return provideSelfieCamFirstExperiment();
  }

  Provider_TimelineSelfieCamFirstExperiment__com_facebook_timeline_abtest_TimelineSelfieCamFirstExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
  this.injector = injector;
  // Captured once here. The fallback in get() reuses this reference and does not ask the injector
  // again.
  this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineSelfieCamFirstExperiment provideSelfieCamFirstExperiment() {
    TimelineSelfieCamFirstExperiment created = null;
    created = TimelineSelfieCamFirstExperiment.getInstance(null);
    if (created == null) {
      ScopeUnawareInjector nonScopeAwareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
                  // The previous scope token is kept on the stack so that the finally block can
                  // restore exactly the scope that was active before this call.
                  created = TimelineSelfieCamFirstExperiment.getInstance(nonScopeAwareInjector);
                } finally {
                  this.scopeAwareInjector.exitScope(previousScope);
                }
      } else {
        created = TimelineSelfieCamFirstExperiment.getInstance(nonScopeAwareInjector);
      }
    }
    return created;
  }

}
