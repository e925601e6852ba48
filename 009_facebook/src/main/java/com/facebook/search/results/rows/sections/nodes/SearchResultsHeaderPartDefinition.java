/*
 * Builds the header row for a search results group by choosing among three header parts. It is
 * always needed. The title-with-see-more part is registered first, the plain title second, and the
 * empty header as the fallback. getInstance keeps one instance per Context, built from the three
 * children's own getInstance calls.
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
import com.facebook.search.results.rows.sections.common.SearchResultsResultsEmptyHeaderPartDefinition;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsHeaderPartDefinition
    extends SelectorPartDefinition<SearchResultsBaseUnit> {

  @Override
  public final boolean isNeeded(SearchResultsBaseUnit input) {
    // Always true, so every group gets a header row from whichever child the selector picks.
    return true;
  }
  
  @Inject
  public SearchResultsHeaderPartDefinition(
      SearchResultsTitleSeeMorePartDefinition searchResultsTitleSeeMorePartDefinition,
      SearchResultsTitlePartDefinition searchResultsTitlePartDefinition,
      SearchResultsResultsEmptyHeaderPartDefinition searchResultsResultsEmptyHeaderPartDefinition) {
    // Registration order matters: the see-more title comes before the plain title, and the empty
    // header is only the fallback.
    addPart(searchResultsTitleSeeMorePartDefinition)
    .addPart(searchResultsTitlePartDefinition)
    .addFallback(searchResultsResultsEmptyHeaderPartDefinition);
  }
  
  /**
   * The argument order must match the constructor: see-more title, plain title, then empty header.
   */
  private static SearchResultsHeaderPartDefinition createInstance(InjectorLike injector) {
    return new SearchResultsHeaderPartDefinition(
        SearchResultsTitleSeeMorePartDefinition.getInstance(injector),
        SearchResultsTitlePartDefinition.getInstance(injector),
        SearchResultsResultsEmptyHeaderPartDefinition.getInstance(injector));
  }
  
  /**
   * Holds the instance for Contexts that carry no property bag.
   */
  private static SearchResultsHeaderPartDefinition fallbackInstance;
  private static volatile Object scopeKey;
  /**
   * Uses the same per-Context lookup as the other parts: a lazily created key, a
   * ProvisioningException without a Context, and creation inside the Context scope under the key's
   * lock.
   */
  public static SearchResultsHeaderPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (SearchResultsHeaderPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte originalScope = scopeSet.enterScope((byte) 8);
    SearchResultsHeaderPartDefinition toReturn;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class); 
      PropertyBag contextScopeBag = ContextScope.getPropertyBag(context);
      // Checking and storing under one lock keeps a single header instance per Context.
      synchronized (scopeKey) {
        SearchResultsHeaderPartDefinition temp = null;
        if (contextScopeBag != null) {
          temp = (SearchResultsHeaderPartDefinition) contextScopeBag.getProperty(scopeKey);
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
          // Saves the new instance in the Context's bag, so later calls with this Context reuse
          // it.
          if (contextScopeBag != null) {
            contextScopeBag.setProperty(scopeKey, toReturn);
          } else {
            fallbackInstance = toReturn;
          }
        }
      }
    } finally {
      // Restores the previous scope even when provisioning throws.
      scopeSet.exitScope(originalScope);
    }
    return toReturn;
  }

}
