/*
 * Supplies a TimelineProfilePictureEarlyFetchExperiment through get, as both a Provider and a
 * Lazy. resolveExperiment calls getInstance with a null injector first. On a null result it calls
 * getInstance again with the scope-unaware injector, and it enters the scope-aware injector's
 * scope around that call when the constructor captured one.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineProfilePictureEarlyFetchExperiment__com_facebook_timeline_abtest_TimelineProfilePictureEarlyFetchExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineProfilePictureEarlyFetchExperiment>, Provider<TimelineProfilePictureEarlyFetchExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineProfilePictureEarlyFetchExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineProfilePictureEarlyFetchExperiment__com_facebook_timeline_abtest_TimelineProfilePictureEarlyFetchExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Fetched once at construction; a null value here sends each fallback through the unscoped
    // else branch.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineProfilePictureEarlyFetchExperiment resolveExperiment() {
    TimelineProfilePictureEarlyFetchExperiment instance = TimelineProfilePictureEarlyFetchExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // Entering the scope before the fallback getInstance call means that call runs inside the
        // scope-aware injector's scope.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineProfilePictureEarlyFetchExperiment.getInstance(unscoped);
        } finally {
          // Runs in finally, so the scope saved above is restored whether or not getInstance
          // throws.
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineProfilePictureEarlyFetchExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
