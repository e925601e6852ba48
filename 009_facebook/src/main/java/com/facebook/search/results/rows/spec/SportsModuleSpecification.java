/*
 * Turns a keyword-search module fragment into at most one sports result unit, and maps that unit
 * to the sports group part definition that renders it. createFeedUnits checks the fragment's
 * shape, display style and role, then builds the unit from the first edge's node.
 * getPartDefinition later picks the part for each item. getInstance supplies one instance per
 * Android context, cached in the context's property bag, or in a static field when the context has
 * no bag.
 */
package com.facebook.search.results.rows.spec;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;
import com.facebook.search.results.rows.sections.sports.SportsGroupPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SportsModuleSpecification implements ModuleSpecification {
  /**
   * Fallback instance used when the context has no property bag. It is read and written only while
   * holding the lock on instanceKey.
   */
  private static SportsModuleSpecification INSTANCE;
  // Key of the instance in the context's property bag; also used as the lock.
  private static volatile Object instanceKey;
  /**
   * Injected once at construction and returned by getPartDefinition for every sports unit.
   */
  private final GroupPartDefinition sportsPartDefinition;

  /**
   * Called with the injector that is current inside the context scope, so the part definition is
   * resolved for that context.
   */
  private static SportsModuleSpecification createInstance(InjectorLike injectorLike) {
    return new SportsModuleSpecification((SportsGroupPartDefinition) SportsGroupPartDefinition.getInstance(injectorLike));
  }

  @Inject
  public SportsModuleSpecification(SportsGroupPartDefinition sportsPartDefinition) {
    this.sportsPartDefinition = sportsPartDefinition;
  }

  @Override
  public final ImmutableList createFeedUnits(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment moduleFragment) {
    ImmutableList sportsUnit;
    // The checks run left to right, so each null test guards the calls after it. A missing link
    // anywhere in results, edges, first edge or node gives an empty list, as does a fragment
    // without the PAGES style or outside the SPORT_MODULE role. Only the first edge is ever read;
    // later edges are ignored.
    if (moduleFragment.getResults() == null || moduleFragment.getResults().getEdges() == null || moduleFragment.getResults().getEdges().isEmpty() || moduleFragment.getResults().getEdges().get(0) == null || ((FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge) moduleFragment.getResults().getEdges().get(0)).getNode() == null || !moduleFragment.getDisplayStyles().contains(GraphQLGraphSearchResultsDisplayStyle.PAGES) || moduleFragment.getRole() != GraphQLGraphSearchResultRole.SPORT_MODULE) {
      sportsUnit = ImmutableList.of();
    } else {
      GraphQLNode node = ((FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge) moduleFragment.getResults().getEdges().get(0)).getNode();
      SearchResultsSportsUnit unit = SearchResultsSportsUnit.create(node.getId(), node.getSportsMatchData());
      // SearchResultsSportsUnit.create can give null; the module then contributes an empty list
      // rather than a null entry.
      if (unit == null) {
        sportsUnit = ImmutableList.of();
      } else {
        sportsUnit = ImmutableList.of(unit);
      }
    }
    return sportsUnit;
  }

  /**
   * Returns the instance for the injector's context, creating it on the first request for that
   * context.
   */
  public static SportsModuleSpecification getInstance(InjectorLike injector) {
    // Double-checked creation of the key. The volatile field lets other threads see the key once
    // it is set, and the class lock stops two keys from being made.
    if (instanceKey == null) {
      synchronized (SportsModuleSpecification.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The entered scope is always left in the finally block below, even when provisioning throws.
    byte scopeEntry = scopeSet.enterScope((byte) 8);
    SportsModuleSpecification specification;
    try {
      Context context = injector.getInjector().getContext();
      // A context-scoped instance cannot be resolved without a context, so this fails at once.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation share one lock, so two threads asking at the same time still get a
      // single instance per context.
      synchronized (instanceKey) {
        if (bag != null) {
          specification = (SportsModuleSpecification) bag.getProperty(instanceKey);
        } else {
          specification = INSTANCE;
        }
        if (specification == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // The context scope is entered only around createInstance. The finally block restores
          // the injector stack even if construction throws.
          contextScope.enterScope(context, stack);
          try {
            specification = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          // Storing the instance makes later calls for the same context return it instead of
          // building another.
          if (bag != null) {
            bag.setProperty(instanceKey, specification);
          } else {
            INSTANCE = specification;
          }
        }
      }
    } finally {
      scopeSet.exitScope(scopeEntry);
    }
    return specification;
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object item) {
    // Returns null for any item that is not a SearchResultsSportsUnit.
    return item instanceof SearchResultsSportsUnit ? this.sportsPartDefinition : null;
  }
}
