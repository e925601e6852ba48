/*
 * Injection provider whose get() builds a new batched remote fetcher through fromInjector, using
 * the scope-unaware form of the injector. When a scope-aware injector is present, the build runs
 * inside its scope and leaves that scope in a finally.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_BatchedRemoteTypeaheadFetcher__com_facebook_search_suggestions_simplesearch_BatchedRemoteTypeaheadFetcher__INJECTED_BY_TemplateInjector implements Provider<BatchedRemoteTypeaheadFetcher>
{
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_BatchedRemoteTypeaheadFetcher__com_facebook_search_suggestions_simplesearch_BatchedRemoteTypeaheadFetcher__INJECTED_BY_TemplateInjector(InjectorLike injectorLike)
  {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }

  @Override
  public BatchedRemoteTypeaheadFetcher get() {
    return createFetcher();
  }

  private BatchedRemoteTypeaheadFetcher createFetcher() {
    // The injector is resolved on each call, not at construction.
    ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
    BatchedRemoteTypeaheadFetcher  ret;
    if (scopeAwareInjector != null)
    {
      Object scope = this.scopeAwareInjector.enterScope();
      try
      {
        ret = BatchedRemoteTypeaheadFetcher.fromInjector(injector);
      }
      finally
      {
        this.scopeAwareInjector.exitScope(scope);
      }
    }
    else {
      ret = BatchedRemoteTypeaheadFetcher.fromInjector(injector);
    }
    return ret;
  }
}
