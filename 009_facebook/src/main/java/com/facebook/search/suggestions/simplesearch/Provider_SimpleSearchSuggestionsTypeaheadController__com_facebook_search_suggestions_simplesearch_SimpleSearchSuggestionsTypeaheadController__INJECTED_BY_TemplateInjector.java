/*
 * Injection provider that obtains the simple search suggestions typeahead controller through its
 * getInstance, using the scope-unaware form of the injector. When a scope-aware injector is set,
 * the call runs inside its scope, and a finally always leaves it.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_SimpleSearchSuggestionsTypeaheadController__com_facebook_search_suggestions_simplesearch_SimpleSearchSuggestionsTypeaheadController__INJECTED_BY_TemplateInjector implements Provider<SimpleSearchSuggestionsTypeaheadController>
{
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_SimpleSearchSuggestionsTypeaheadController__com_facebook_search_suggestions_simplesearch_SimpleSearchSuggestionsTypeaheadController__INJECTED_BY_TemplateInjector(InjectorLike injectorLike)
  {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }

  @Override
  public SimpleSearchSuggestionsTypeaheadController get() {
    return createController();
  }

  private SimpleSearchSuggestionsTypeaheadController createController() {
    ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
    SimpleSearchSuggestionsTypeaheadController  ret;
    if (scopeAwareInjector != null)
    {
      // The token returned by enterScope is handed back to exitScope in the finally, so a failing
      // lookup still leaves the scope.
      Object scope = this.scopeAwareInjector.enterScope();
      try
      {
        ret = SimpleSearchSuggestionsTypeaheadController.getInstance(injector);
      }
      finally
      {
        this.scopeAwareInjector.exitScope(scope);
      }
    }
    else {
      ret = SimpleSearchSuggestionsTypeaheadController.getInstance(injector);
    }
    return ret;
  }
}
