/*
 * Builds the footer row for a search results group by choosing between a see-more footer and an
 * empty footer. The part is always needed, and the selector base class decides which child
 * renders: the see-more part is registered first and the empty footer as the fallback. getInstance
 * keeps one instance per Context, building both children from the same injector.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsResultsEmptyFooterPartDefinition;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsFooterPartDefinition
    extends SelectorPartDefinition<SearchResultsBaseUnit> {
  
  /**
   * Always true, so every group gets a footer row from whichever child the selector picks.
   */
  @Override
  public final boolean isNeeded(SearchResultsBaseUnit input) {
    return true;
  }

  @Inject
  public SearchResultsFooterPartDefinition(
      SearchResultsSeeMorePartDefinition seeMorePartDefinition,
      SearchResultsResultsEmptyFooterPartDefinition searchResultsResultsEmptyFooterPartDefinition) {
    // Registration order matters: the see-more part is added as a regular part, and the empty
    // footer only as the fallback.
    addPart(seeMorePartDefinition)
    .addFallback(searchResultsResultsEmptyFooterPartDefinition);
  }
  
  /**
   * Each child comes from its own getInstance, so children are also shared per Context.
   */
  private static SearchResultsFooterPartDefinition createInstance(InjectorLike injector) {
    return new SearchResultsFooterPartDefinition(
        SearchResultsSeeMorePartDefinition.getInstance(injector),
        SearchResultsResultsEmptyFooterPartDefinition.getInstance(injector));
  }
  
  /**
   * Holds the instance for Contexts that carry no property bag.
   */
  private static SearchResultsFooterPartDefinition fallbackInstance;
  private static volatile Object scopeKey;
  /**
   * Uses the same per-Context lookup as the other parts. It lazily creates a key and throws
   * ProvisioningException without a Context. Otherwise it creates the instance inside the Context
   * scope while holding the key's lock.
   */
  public static SearchResultsFooterPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (SearchResultsFooterPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte originalScope = scopeSet.enterScope((byte) 8);
    SearchResultsFooterPartDefinition toReturn;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class); 
      PropertyBag contextScopeBag = ContextScope.getPropertyBag(context);
      // Lookup and creation happen under one lock, so a Context never ends up with two footer
      // instances.
      synchronized (scopeKey) {
        SearchResultsFooterPartDefinition temp = null;
        if (contextScopeBag != null) {
          temp = (SearchResultsFooterPartDefinition) contextScopeBag.getProperty(scopeKey);
        } else {
          temp = fallbackInstance;
        }
        toReturn = temp;
        if (toReturn == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(context, threadStack);
          try {
            toReturn = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (contextScopeBag != null) {
            contextScopeBag.setProperty(scopeKey, toReturn);
          } else {
            fallbackInstance = toReturn;
          }
        }
      }
    } finally {
      // Restores the scope that was current before this call, whether or not creation succeeded.
      scopeSet.exitScope(originalScope);
    }
    return toReturn;
  }

}
