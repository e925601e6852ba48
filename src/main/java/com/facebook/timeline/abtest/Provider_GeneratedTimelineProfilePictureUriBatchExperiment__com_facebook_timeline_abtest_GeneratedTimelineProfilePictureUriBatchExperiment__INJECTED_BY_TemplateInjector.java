/*
 * Lazy and Provider access to the profile-picture URI batch experiment singleton, with nothing
 * stored between calls. Each get() first tries getInstance with a null injector. If that returns
 * null, it fetches the scope-unaware injector and calls getInstance with it, inside the
 * scope-aware injector's scope when the constructor found one.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lazy and Provider for GeneratedTimelineProfilePictureUriBatchExperiment. get() stores nothing, so resolution repeats on each call.
 */
public class Provider_GeneratedTimelineProfilePictureUriBatchExperiment__com_facebook_timeline_abtest_GeneratedTimelineProfilePictureUriBatchExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedTimelineProfilePictureUriBatchExperiment>, Provider<GeneratedTimelineProfilePictureUriBatchExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public GeneratedTimelineProfilePictureUriBatchExperiment get() {
    return resolveExperiment();
  }

  Provider_GeneratedTimelineProfilePictureUriBatchExperiment__com_facebook_timeline_abtest_GeneratedTimelineProfilePictureUriBatchExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Captured at construction; a null value makes resolveExperiment skip the enter and exit scope
    // calls.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private GeneratedTimelineProfilePictureUriBatchExperiment resolveExperiment() {
    // This call gets no injector, so the second lookup below is reached only when it returns null.
    GeneratedTimelineProfilePictureUriBatchExperiment instance = GeneratedTimelineProfilePictureUriBatchExperiment.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The token from enterScope is what exitScope receives, and finally restores it even when
        // getInstance throws.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = GeneratedTimelineProfilePictureUriBatchExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        // Without a scope-aware injector, the unscoped injector is used directly, with no scope
        // entered.
        instance = GeneratedTimelineProfilePictureUriBatchExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
