/*
 * Groups the parts shown for a search with no results: four children in a fixed order, namely the
 * empty header, the no-results message, the tips group and the empty footer. getChildren returns
 * that same list for any unit, and isNeeded always accepts, so each child decides whether it
 * appears. getInstance keeps one instance per context in the context's property bag under a lazily
 * created static key, and falls back to a static field when there is no bag. createInstance
 * fetches each child through that child's own getInstance.
 */
package com.facebook.search.results.rows.sections.noresults;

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
import com.facebook.search.results.rows.model.SearchResultsResultsNoUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsResultsEmptyFooterPartDefinition;
import com.facebook.search.results.rows.sections.common.SearchResultsResultsEmptyHeaderPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsNoResultsGroupPartDefinition
    implements GroupPartDefinition<SearchResultsResultsNoUnit> {

  @Inject
  public SearchResultsNoResultsGroupPartDefinition(
      SearchResultsResultsEmptyHeaderPartDefinition headerPartDefinition,
      SearchResultsNoResultsMessagePartDefinition resultsNoResultsSectionPartDefinition,
      SearchResultsTipsGroupPartDefinition searchResultsTipsGroupPartDefinition,
      SearchResultsResultsEmptyFooterPartDefinition footerPartDefinition) {
    // The order here is the order getChildren reports to callers.
    partDefinitions = ImmutableList.of(
        headerPartDefinition, resultsNoResultsSectionPartDefinition,
        searchResultsTipsGroupPartDefinition, footerPartDefinition);
  }

  @Override
  public final ImmutableList<PartDefinition<SearchResultsResultsNoUnit>> getChildren(
      SearchResultsResultsNoUnit object) {
    return getPartDefinitions();
  }

  @Override
  public final boolean isNeeded(SearchResultsResultsNoUnit object) {
    return true;
  }

  private static SearchResultsNoResultsGroupPartDefinition unscopedInstance;
  private static volatile Object scopeKey;

  /**
   * Set once in the constructor and returned unchanged by every getChildren call.
   */
  private ImmutableList<PartDefinition<SearchResultsResultsNoUnit>> partDefinitions;

  private ImmutableList<PartDefinition<SearchResultsResultsNoUnit>> getPartDefinitions() {
    return partDefinitions;
  }

  // Returns the instance bound to the current context, creating it on first use.
  public static SearchResultsNoResultsGroupPartDefinition getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (SearchResultsNoResultsGroupPartDefinition.class) {
        if (scopeKey == null) {
          // Created lazily under the class lock; volatile lets other threads see the key before
          // they synchronize on it.
          scopeKey = new Object();
        }
      }
    }
    SearchResultsNoResultsGroupPartDefinition retValue;

    ScopeSet scopeSet = ScopeSet.get();
    // The value enterScope returns is passed back to exitScope in the finally below, which
    // restores the scope set even on failure.
    byte scopeTypes = scopeSet.enterScope((byte) 8);
    try {
      Context scopeAwareContext = injector.getInjector().getContext();
      // Context-scoped provisioning refuses to run without a context; a context that has no
      // property bag is handled further down.
      if (scopeAwareContext == null) {
        throw new ProvisioningException(
            "Called context scoped provider outside of context scope");
      }

      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(scopeAwareContext);

      // Lookup and creation happen under one lock, so concurrent callers in the same context share
      // a single instance.
      synchronized (scopeKey) {
        if (propertyBag != null) {
          retValue = (SearchResultsNoResultsGroupPartDefinition) propertyBag.getProperty(scopeKey);
        } else {
          retValue = unscopedInstance;
        }

        if (retValue == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();

          // Children are fetched inside the entered context scope, from that scope's current
          // injector; the inner finally always leaves the scope.
          contextScope.enterScope(scopeAwareContext, injectorThreadStack);

          try {
            retValue = createInstance(injectorThreadStack.getCurrentInjector());

          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }

          // The new instance is cached where the lookup read, so later calls in this context
          // return it.
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, retValue);
          } else {
            unscopedInstance = retValue;
          }
        }
      }
    } finally {
      scopeSet.exitScope(scopeTypes);
    }

    return retValue;
  }

  private static SearchResultsNoResultsGroupPartDefinition createInstance(InjectorLike injector) {

    return new SearchResultsNoResultsGroupPartDefinition(
        SearchResultsResultsEmptyHeaderPartDefinition.getInstance(injector),
        SearchResultsNoResultsMessagePartDefinition.getInstance(injector),
        SearchResultsTipsGroupPartDefinition.getInstance(injector),
        SearchResultsResultsEmptyFooterPartDefinition.getInstance(injector)
        );
  }
}
