/*
 * Supplies a TimelinePeopleYouMayKnowExperiment through get, serving both the Provider and Lazy
 * roles. resolveExperiment calls getInstance with a null injector and, on a null result, calls it
 * again with the scope-unaware injector. The smart constructor flag decides whether that second
 * call is wrapped in enterScope and exitScope.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelinePeopleYouMayKnowExperiment__com_facebook_timeline_abtest_TimelinePeopleYouMayKnowExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelinePeopleYouMayKnowExperiment>, Provider<TimelinePeopleYouMayKnowExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelinePeopleYouMayKnowExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelinePeopleYouMayKnowExperiment__com_facebook_timeline_abtest_TimelinePeopleYouMayKnowExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean smart) {
    this.injector = injector;
    // When smart is true, the injector's scope-aware injector is kept; when it is false, this
    // field is null and resolution never enters a scope.
    this.scopeAwareInjector = smart ? injector.getInjector().getScopeAwareInjector() : null;
  }

  private TimelinePeopleYouMayKnowExperiment resolveExperiment() {
    TimelinePeopleYouMayKnowExperiment instance = TimelinePeopleYouMayKnowExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The finally block below pairs this entry with exitScope, so the scope is unwound even
        // when getInstance throws.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelinePeopleYouMayKnowExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelinePeopleYouMayKnowExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
