/*
 * Provides a TimelineNativeLifeEventComposerExperiment through get, for callers that hold it as
 * either a Provider or a Lazy. resolveExperiment makes a first getInstance call with a null
 * injector. If that returns null, it makes a second call with the scope-unaware injector, entering
 * the scope-aware injector's scope for the duration when one exists.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineNativeLifeEventComposerExperiment__com_facebook_timeline_abtest_TimelineNativeLifeEventComposerExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelineNativeLifeEventComposerExperiment>, Provider<TimelineNativeLifeEventComposerExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineNativeLifeEventComposerExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelineNativeLifeEventComposerExperiment__com_facebook_timeline_abtest_TimelineNativeLifeEventComposerExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // The scope-aware injector is fetched once at construction rather than on each get.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineNativeLifeEventComposerExperiment resolveExperiment() {
    // The first attempt passes no injector; only a null result here leads to the scoped or
    // unscoped fallback below.
    TimelineNativeLifeEventComposerExperiment instance = TimelineNativeLifeEventComposerExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelineNativeLifeEventComposerExperiment.getInstance(unscoped);
        } finally {
          // exitScope receives the token from enterScope, so the scope active before resolution is
          // reinstated even on an exception.
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelineNativeLifeEventComposerExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
