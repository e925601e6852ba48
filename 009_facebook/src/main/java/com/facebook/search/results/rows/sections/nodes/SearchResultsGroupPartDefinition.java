/*
 * Groups a search result module into three child parts in a fixed order: header, items selector
 * and footer. The group is needed only when the items selector supports the unit, and it then
 * returns the same child list for every input. The items selector is also kept in its own field
 * because it alone decides eligibility. getInstance keeps one instance per Context, building each
 * child through that child's getInstance.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsGroupPartDefinition implements GroupPartDefinition<SearchResultsBaseUnit> {
  
  /**
   * Kept outside the list as well, because matchesUnit asks it whether a unit is supported.
   */
  private final SearchResultsItemsSelectorPartDefinition itemsSelector;
  private final ImmutableList<PartDefinition<SearchResultsBaseUnit>> parts;
  
  /**
   * Ignores the input and returns the list built once in the constructor, shared by all units.
   */
  public final ImmutableList<PartDefinition<SearchResultsBaseUnit>> getChildren(
  final SearchResultsBaseUnit input) {
    return this.getPartList();
  }
  
  @Override
  public final boolean isNeeded(SearchResultsBaseUnit input) {
    // Header and footer play no part here; only the items selector's support check decides whether
    // the group appears.
    return this.matchesUnit((SearchResultsBaseUnit) input);
  }

  @Inject
  public SearchResultsGroupPartDefinition(
      SearchResultsHeaderPartDefinition headerPartDefinition,
      SearchResultsItemsSelectorPartDefinition itemsSelector,
      SearchResultsFooterPartDefinition footerPartDefinition) { 
    this.itemsSelector = itemsSelector;
    // ImmutableList fixes the order header, items, footer, and children are returned in that
    // order.
    this.parts = ImmutableList.of(
        headerPartDefinition, 
        itemsSelector, 
        footerPartDefinition);
  }
  
  /**
   * Each child is obtained through its own getInstance, so the children are per-Context singletons
   * too.
   */
  private static SearchResultsGroupPartDefinition createInstance(InjectorLike injector) {
    return new SearchResultsGroupPartDefinition(
        SearchResultsHeaderPartDefinition.getInstance(injector),
        SearchResultsItemsSelectorPartDefinition.getInstance(injector),
        SearchResultsFooterPartDefinition.getInstance(injector));
  }
  
  /**
   * Holds the instance for Contexts without a property bag.
   */
  private static SearchResultsGroupPartDefinition fallbackInstance;
  private static volatile Object scopeKey;
  /**
   * Returns the per-Context instance, creating it under the key's lock inside the Context scope.
   * Throws ProvisioningException when no Context is on the injector thread stack.
   */
  public static SearchResultsGroupPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (SearchResultsGroupPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte originalScope = scopeSet.enterScope((byte) 8);
    SearchResultsGroupPartDefinition toReturn;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class); 
      PropertyBag contextScopeBag = ContextScope.getPropertyBag(context);
      // One lock covers both the lookup and the store, so concurrent callers on the same Context
      // get the same group.
      synchronized (scopeKey) {
        SearchResultsGroupPartDefinition temp = null;
        if (contextScopeBag != null) {
          temp = (SearchResultsGroupPartDefinition) contextScopeBag.getProperty(scopeKey);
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
      // Restores the previous scope on every exit path, including a thrown ProvisioningException.
      scopeSet.exitScope(originalScope);
    }
    return toReturn;
  }
  
  private ImmutableList<PartDefinition<SearchResultsBaseUnit>> getPartList() {
    return this.parts;
  }

  /**
   * Returns true only when the items selector supports the unit.
   */
  private boolean matchesUnit(SearchResultsBaseUnit input) {
    return itemsSelector.supports(input);
  }

}
