/*
 * Resolves a TimelineProfilePicMenuExperiment each time get is called, through either its Provider
 * or its Lazy interface. resolveExperiment tries getInstance with a null injector and returns that
 * result when it is non-null. Otherwise it retries with the scope-unaware injector, wrapped in
 * enterScope and exitScope if a scope-aware injector is held.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineProfilePicMenuExperiment__com_facebook_timeline_abtest_TimelineProfilePicMenuExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineProfilePicMenuExperiment>, Provider<TimelineProfilePicMenuExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineProfilePicMenuExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineProfilePicMenuExperiment__com_facebook_timeline_abtest_TimelineProfilePicMenuExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // The scope-aware injector is stored once here and reused on each later get.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineProfilePicMenuExperiment resolveExperiment() {
    // Passing a null injector makes this a lookup that needs neither injector; the injector
    // fallback runs only when it returns null.
    TimelineProfilePicMenuExperiment instance = TimelineProfilePicMenuExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineProfilePicMenuExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineProfilePicMenuExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
