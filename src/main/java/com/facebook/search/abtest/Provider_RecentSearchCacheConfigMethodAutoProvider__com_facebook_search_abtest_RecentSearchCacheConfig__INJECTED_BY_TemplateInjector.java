/*
 * get() runs create(), which resolves the scope-unaware injector from the wrapped InjectorLike and
 * hands it to RecentSearchCacheConfigMethodAutoProvider.fromInjector. Any scope entered around
 * that call is left in a finally block, so a throwing lookup still restores the caller's scope.
 */
package com.facebook.search.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider for the recent-search cache config. The value is looked up through the given
 * injector each time get() runs, not when the provider is built.
 */
public class Provider_RecentSearchCacheConfigMethodAutoProvider__com_facebook_search_abtest_RecentSearchCacheConfig__INJECTED_BY_TemplateInjector implements Provider<RecentSearchCacheConfig> {
  @Override
  public final RecentSearchCacheConfig get() {
    return create();
  }

  private final InjectorLike injectorLike;

  /**
   * When set, create() enters this scope before the lookup; the package-private constructor leaves
   * it null, so neither scope branch runs for instances built here.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_RecentSearchCacheConfigMethodAutoProvider__com_facebook_search_abtest_RecentSearchCacheConfig__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    scopeAwareInjector = null;
  }

  private RecentSearchCacheConfig create() {
    Object oldScope = null;
    RecentSearchCacheConfig returnValue = null;
    ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      oldScope = scopeAwareInjector.enterScope();
    }
    try {
      returnValue = RecentSearchCacheConfigMethodAutoProvider.fromInjector(injector);
    } finally {
      if (scopeAwareInjector != null) {
        scopeAwareInjector.exitScope(oldScope);
      }
    }
    return returnValue;
  }
}
