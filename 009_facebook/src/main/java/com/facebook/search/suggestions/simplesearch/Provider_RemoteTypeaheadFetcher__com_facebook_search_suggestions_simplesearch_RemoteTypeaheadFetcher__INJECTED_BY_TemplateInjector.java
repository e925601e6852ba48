/*
 * Injection provider that obtains a remote typeahead fetcher through
 * RemoteTypeaheadFetcher.getInstance, using the scope-unaware form of the injector. When a
 * scope-aware injector is set, that call runs inside its scope, and a finally always leaves the
 * scope.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_RemoteTypeaheadFetcher__com_facebook_search_suggestions_simplesearch_RemoteTypeaheadFetcher__INJECTED_BY_TemplateInjector implements Provider<RemoteTypeaheadFetcher>
{
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_RemoteTypeaheadFetcher__com_facebook_search_suggestions_simplesearch_RemoteTypeaheadFetcher__INJECTED_BY_TemplateInjector(InjectorLike injectorLike)
  {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }

  @Override
  public RemoteTypeaheadFetcher get() {
    return createFetcher();
  }

  private RemoteTypeaheadFetcher createFetcher() {
    // The injector is resolved on each call, not at construction.
    ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
    RemoteTypeaheadFetcher  ret;
    if (scopeAwareInjector != null)
    {
      Object scope = this.scopeAwareInjector.enterScope();
      try
      {
        ret = RemoteTypeaheadFetcher.getInstance(injector);
      }
      finally
      {
        this.scopeAwareInjector.exitScope(scope);
      }
    }
    else {
      ret = RemoteTypeaheadFetcher.getInstance(injector);
    }
    return ret;
  }
}
