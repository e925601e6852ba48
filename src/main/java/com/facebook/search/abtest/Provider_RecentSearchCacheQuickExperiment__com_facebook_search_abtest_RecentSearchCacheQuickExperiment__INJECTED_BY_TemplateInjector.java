/*
 * get() runs create(), which wraps RecentSearchCacheQuickExperiment.getInstance() in an optional
 * scope enter/exit pair. The exit sits in finally, so a throw inside the call cannot leave the
 * scope entered.
 */
package com.facebook.search.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider for the recent-search cache experiment. A new experiment is made each time get()
 * runs (RecentSearchCacheQuickExperiment keeps no shared instance).
 */
public class Provider_RecentSearchCacheQuickExperiment__com_facebook_search_abtest_RecentSearchCacheQuickExperiment__INJECTED_BY_TemplateInjector implements Provider<RecentSearchCacheQuickExperiment> {
  @Override
  public final RecentSearchCacheQuickExperiment get() {
    return create();
  }

  private final InjectorLike injectorLike;

  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /**
   * Only injectorLike is kept; scopeAwareInjector stays null, so create() skips both scope
   * branches.
   */
  Provider_RecentSearchCacheQuickExperiment__com_facebook_search_abtest_RecentSearchCacheQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    scopeAwareInjector = null;
  }

  private RecentSearchCacheQuickExperiment create() {
    Object oldScope = null;
    RecentSearchCacheQuickExperiment returnValue = null;
    // Resolved before any scope is entered, so a failure here needs no scope cleanup.
    ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // enterScope returns the scope that was current, kept in oldScope so exitScope can put it
      // back afterwards.
      oldScope = scopeAwareInjector.enterScope();
    }
    try {
      returnValue = RecentSearchCacheQuickExperiment.getInstance();
    } finally {
      if (scopeAwareInjector != null) {
        scopeAwareInjector.exitScope(oldScope);
      }
    }
    return returnValue;
  }
}
