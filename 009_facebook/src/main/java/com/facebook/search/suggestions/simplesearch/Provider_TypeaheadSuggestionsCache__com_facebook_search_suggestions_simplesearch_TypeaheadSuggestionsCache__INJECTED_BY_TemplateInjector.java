/*
 * Provider for the suggestions cache that can also serve as a Lazy. Its get() first calls
 * TypeaheadSuggestionsCache.getInstance with a null injector and uses that result if it is
 * non-null. Only a null result leads to a second call with the scope-unaware injector. That call
 * runs inside the scope-aware injector's scope when there is one.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TypeaheadSuggestionsCache__com_facebook_search_suggestions_simplesearch_TypeaheadSuggestionsCache__INJECTED_BY_TemplateInjector implements Lazy<TypeaheadSuggestionsCache>, Provider<TypeaheadSuggestionsCache>
{
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_TypeaheadSuggestionsCache__com_facebook_search_suggestions_simplesearch_TypeaheadSuggestionsCache__INJECTED_BY_TemplateInjector(InjectorLike injectorLike)
  {
    this.injectorLike = injectorLike;
    // Looked up once, at construction; if this is null, get() calls getInstance without entering a
    // scope.
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
  }

  @Override
  public TypeaheadSuggestionsCache get() {
    return createCache();
  }

  private TypeaheadSuggestionsCache createCache() {
    // The cast picks the InjectorLike overload of getInstance for the null argument.
    TypeaheadSuggestionsCache ret = TypeaheadSuggestionsCache.getInstance((InjectorLike) null);
    if (ret == null) {
      ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null)
      {

          Object scope = this.scopeAwareInjector.enterScope();
          try
          {
            ret = TypeaheadSuggestionsCache.getInstance(injector);
          }
          finally
          {
            // Leaving the scope in a finally keeps a failing lookup from stranding it.
            this.scopeAwareInjector.exitScope(scope);
          }
      }
      else {
        ret = TypeaheadSuggestionsCache.getInstance(injector);
      }
    }
    return ret;
  }
}
