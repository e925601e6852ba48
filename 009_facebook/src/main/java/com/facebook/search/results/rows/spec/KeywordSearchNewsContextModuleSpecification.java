/*
 * Turns a keyword-search module whose role is NEWS_CONTEXT into at most one feed unit, built from
 * the module's first result edge. It maps that unit type back to an injected group part
 * definition. getInstance gives one instance per Android Context. It caches the object in the
 * Context's property bag under a lazily made key, or in a static field when the Context has no
 * bag.
 */
package com.facebook.search.results.rows.spec;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results;
import com.facebook.search.results.rows.model.SearchResultsNewsContextUnit;
import com.facebook.search.results.rows.sections.newscontext.SearchResultsNewsContextGroupPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Defines which views are rendered for various news context elements.
 */
@ContextScoped
public class KeywordSearchNewsContextModuleSpecification implements ModuleSpecification {
  /**
   * Fallback cache, used only when ContextScope.getPropertyBag returns null for the current
   * Context; otherwise the instance lives in the bag.
   */
  private static KeywordSearchNewsContextModuleSpecification sharedInstance;
  /**
   * Per-class key into the property bag, also the lock for lookup and creation; volatile so the
   * double-checked creation in getInstance publishes it fully to other threads.
   */
  private static volatile Object scopeKey;
  private final SearchResultsNewsContextGroupPartDefinition groupPartDefinition;

  private static KeywordSearchNewsContextModuleSpecification createInstance(InjectorLike injector) {
    return new KeywordSearchNewsContextModuleSpecification(
        (SearchResultsNewsContextGroupPartDefinition) SearchResultsNewsContextGroupPartDefinition.getInstance(injector));
  }

  @Inject
  public KeywordSearchNewsContextModuleSpecification(
      final SearchResultsNewsContextGroupPartDefinition groupPartDefinition) {
    this.groupPartDefinition = groupPartDefinition;
  }

  @Override
  public final ImmutableList<? extends FeedUnit> createFeedUnits(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {
    GraphQLGraphSearchResultRole role = module.getRole();
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results results =
        module.getResults();

    // The results null check comes before getEdges, so a module without results returns an empty
    // list rather than throwing; an empty edge list or any other role also gives an empty list.
    if (role == GraphQLGraphSearchResultRole.NEWS_CONTEXT &&
        results != null &&
        !results.getEdges().isEmpty()) {
      // Only edge 0 is used: with three edges the list holds one unit wrapping the first edge's
      // node, and the other two are dropped.
      return ImmutableList.<FeedUnit>of(new SearchResultsNewsContextUnit(
              results.getEdges().get(0).getNode()));
    }

    return ImmutableList.of();
  }


  public static KeywordSearchNewsContextModuleSpecification getInstance(InjectorLike injector) {
    // The second null check runs under the class lock, so two threads racing here end up with the
    // same key.
    if (scopeKey == null) {
      synchronized (KeywordSearchNewsContextModuleSpecification.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    KeywordSearchNewsContextModuleSpecification specification;
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope value is saved here and restored in the finally block, even when the
    // Context check below throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag contextScopedProperties = ContextScope.getPropertyBag(context);
      // Lookup and store happen under one lock, so two threads in the same Context cannot both
      // create an instance.
      synchronized (scopeKey) {
        if (contextScopedProperties != null) {
          specification = (KeywordSearchNewsContextModuleSpecification)
              contextScopedProperties.getProperty(scopeKey);
        } else {
          specification = sharedInstance;
        }
        if (specification == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // The instance is built with the Context scope pushed on the injector thread stack, so
          // its dependencies come from the current injector; exitScope in finally pops it even if
          // construction fails, and nothing is cached then.
          contextScope.enterScope(context, injectorThreadStack);
          try {
            specification = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextScopedProperties != null) {
            contextScopedProperties.setProperty(scopeKey, specification);
          } else {
            sharedInstance = specification;
          }
        }
      }
      return specification;
    } finally {
      scopeSet.exitScope(previousScope);
    }
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object model) {
    // Any other model type gets null, meaning this specification supplies no part for it.
    if (model instanceof SearchResultsNewsContextUnit) {
      return groupPartDefinition;
    }

    return null;
  }
}
