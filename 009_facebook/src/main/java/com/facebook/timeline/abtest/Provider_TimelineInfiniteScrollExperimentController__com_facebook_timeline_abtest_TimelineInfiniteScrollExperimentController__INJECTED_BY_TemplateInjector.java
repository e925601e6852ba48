/*
 * Supplies a TimelineInfiniteScrollExperimentController through get, which relies on
 * resolveController. resolveController calls getInstance with a null injector and, if that returns
 * null, calls it again with the scope-unaware injector. Because the constructor never stores a
 * scope-aware injector, that second call is made directly rather than inside an entered scope.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineInfiniteScrollExperimentController__com_facebook_timeline_abtest_TimelineInfiniteScrollExperimentController__INJECTED_BY_TemplateInjector implements Lazy<TimelineInfiniteScrollExperimentController>, Provider<TimelineInfiniteScrollExperimentController> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineInfiniteScrollExperimentController get() {
    return resolveController();
  }

  Provider_TimelineInfiniteScrollExperimentController__com_facebook_timeline_abtest_TimelineInfiniteScrollExperimentController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // No scope-aware injector is captured, whatever the injector offers. This null sends
    // resolveController down its else branch on each call.
    this.scopeAwareInjector = null;
  }

  private TimelineInfiniteScrollExperimentController resolveController() {
    TimelineInfiniteScrollExperimentController instance = TimelineInfiniteScrollExperimentController.getInstance((InjectorLike)null);
    if (instance == null) {
      // This lookup happens afresh on each get that misses on the first attempt; the result is not
      // cached.
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineInfiniteScrollExperimentController.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineInfiniteScrollExperimentController.getInstance(unscoped);
      }
    }
    return instance;
  }
}
