/*
 * Provides GeneratedNewsfeedPrefetchQuickExperiment to code holding a Lazy or Provider of it
 * through the experiment's static getInstance; no instance is kept here, so every get() runs the
 * lookup again. That lookup tries a null injector first, and only when it returns null fetches the
 * scope-unaware injector and passes it.
 */
package com.facebook.feed.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lazy and Provider share this get(). The singleton lives in GeneratedNewsfeedPrefetchQuickExperiment,
 * not here.
 */
public class Provider_GeneratedNewsfeedPrefetchQuickExperiment__com_facebook_feed_abtest_GeneratedNewsfeedPrefetchQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedNewsfeedPrefetchQuickExperiment>, Provider<GeneratedNewsfeedPrefetchQuickExperiment> {
  /**
   * Fetched once in the constructor; when null, the fallback getInstance call is made with no
   * scope entered.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;

  Provider_GeneratedNewsfeedPrefetchQuickExperiment__com_facebook_feed_abtest_GeneratedNewsfeedPrefetchQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedNewsfeedPrefetchQuickExperiment get() {
   return createInstance();
  }

  private GeneratedNewsfeedPrefetchQuickExperiment createInstance() {
    GeneratedNewsfeedPrefetchQuickExperiment instance = GeneratedNewsfeedPrefetchQuickExperiment.getInstance(null);
    if (instance == null) {
      ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        // enterScope hands back the scope that was current, and the finally block passes it to
        // exitScope so that scope is restored even when getInstance throws.
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = GeneratedNewsfeedPrefetchQuickExperiment.getInstance(unawareInjector);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = GeneratedNewsfeedPrefetchQuickExperiment.getInstance(unawareInjector);
      }
    }

    return instance;
  }

}
