/*
 * Supplies GeneratedNewsFeedHeadPruningExperiment to holders of a Lazy or Provider of it by asking
 * the experiment's static getInstance, and holds no instance of its own, so every get() asks anew.
 * The first call passes a null injector; the scope-unaware injector is fetched and passed only
 * when that call returns null.
 */
package com.facebook.feed.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lazy and Provider share this get(). The singleton lives in GeneratedNewsFeedHeadPruningExperiment,
 * not here.
 */
public class Provider_GeneratedNewsFeedHeadPruningExperiment__com_facebook_feed_abtest_GeneratedNewsFeedHeadPruningExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedNewsFeedHeadPruningExperiment>, Provider<GeneratedNewsFeedHeadPruningExperiment> {
  /**
   * Set once in the constructor; if null, the fallback getInstance call is made outside any scope.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;

  Provider_GeneratedNewsFeedHeadPruningExperiment__com_facebook_feed_abtest_GeneratedNewsFeedHeadPruningExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedNewsFeedHeadPruningExperiment get() {
   return createInstance();
  }

  private GeneratedNewsFeedHeadPruningExperiment createInstance() {
    GeneratedNewsFeedHeadPruningExperiment instance = GeneratedNewsFeedHeadPruningExperiment.getInstance(null);
    if (instance == null) {
      ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        // The scope current before entering is returned here and handed back to exitScope in the
        // finally block, so it is restored even if getInstance throws.
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = GeneratedNewsFeedHeadPruningExperiment.getInstance(unawareInjector);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = GeneratedNewsFeedHeadPruningExperiment.getInstance(unawareInjector);
      }
    }

    return instance;
  }

}
