/*
 * Hands out the search story menu helper singleton on demand, acting as both a Lazy and a Provider
 * for it. Each get() runs the lookup again instead of caching, so it leans on the helper's static
 * instance field. It creates that instance only when none exists yet.
 */
package com.facebook.search.keyword.ui;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_SearchFeedStoryMenuHelper__com_facebook_search_keyword_ui_SearchFeedStoryMenuHelper__INJECTED_BY_TemplateInjector implements Lazy<SearchFeedStoryMenuHelper>, Provider<SearchFeedStoryMenuHelper> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  /**
   * Asking getInstance with a null injector can only return an instance that already exists, or
   * null. On null it builds one through the scope-unaware injector. It enters the scope-aware
   * injector's scope when that injector is present, and the finally block leaves that scope even
   * if creation throws.
   */
  private SearchFeedStoryMenuHelper getHelper() {
    SearchFeedStoryMenuHelper helper = SearchFeedStoryMenuHelper.getInstance((InjectorLike) null);

    if (helper == null) {
      ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // Create the instance outside of any currently entered scope
        Object scopeToken = this.scopeAwareInjector.enterScope();
        try {
          return SearchFeedStoryMenuHelper.getInstance(scopeUnawareInjector);
        } finally {
          this.scopeAwareInjector.exitScope(scopeToken);
        }
      } else {
        return SearchFeedStoryMenuHelper.getInstance(scopeUnawareInjector);
      }
    }

    return helper;
  }

  @Override
  public final SearchFeedStoryMenuHelper get() {
    return getHelper();
  }

  Provider_SearchFeedStoryMenuHelper__com_facebook_search_keyword_ui_SearchFeedStoryMenuHelper__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injector = injectorLike;
    // Read once here. A null value selects the branch that creates the helper without entering any
    // scope.
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
  }
}
