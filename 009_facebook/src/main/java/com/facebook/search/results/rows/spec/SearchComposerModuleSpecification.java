/*
 * Produces a composer unit for keyword-search modules that list pages and carry the
 * PREFILLED_COMPOSER role, and returns an injected SearchComposerGroupPartDefinition for that unit
 * type. Building the unit is delegated to SearchResultsComposerUnit.fromModule. getInstance gives
 * each Context a single instance, kept in the Context's property bag, or in a static field when
 * the Context has none. A lazily made key also serves as the lock.
 */
package com.facebook.search.results.rows.spec;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.results.rows.model.SearchResultsComposerUnit;
import com.facebook.search.results.rows.sections.composer.SearchComposerGroupPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SearchComposerModuleSpecification implements ModuleSpecification {
  private static SearchComposerModuleSpecification sharedInstance;
  private static volatile Object scopeKey;

  private static SearchComposerModuleSpecification createInstance(InjectorLike injector) {
    return new SearchComposerModuleSpecification(
        (SearchComposerGroupPartDefinition) SearchComposerGroupPartDefinition.getInstance(injector)
    );
  }

  /**
   * Declared with the general GroupPartDefinition type, but always set from the
   * SearchComposerGroupPartDefinition the constructor receives.
   */
  private final GroupPartDefinition groupPartDefinition;

  @Inject
  public SearchComposerModuleSpecification(
      final SearchComposerGroupPartDefinition groupPartDefinition) {
    this.groupPartDefinition = groupPartDefinition;
  }

  @Override
  public final ImmutableList createFeedUnits(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {

    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles = module.getDisplayStyles();
    // Both conditions are required: a PAGES module with role NONE, or a PREFILLED_COMPOSER module
    // without PAGES, yields an empty list.
    if(displayStyles.contains(GraphQLGraphSearchResultsDisplayStyle.PAGES) &&
        module.getRole() == GraphQLGraphSearchResultRole.PREFILLED_COMPOSER) {
        return ImmutableList.of(SearchResultsComposerUnit.fromModule(module));
    }
    return ImmutableList.of();
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object model) {
    // Returns the part only for composer units, and null for every other model.
    if (model instanceof SearchResultsComposerUnit) {
      return groupPartDefinition;
    }

    return null;
  }


  public static SearchComposerModuleSpecification getInstance(InjectorLike injector) {
    // Double-checked creation of the key: the second null test under the class lock stops two
    // racing threads from making different keys.
    if (scopeKey == null) {
      synchronized (SearchComposerModuleSpecification.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    SearchComposerModuleSpecification specification;
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is restored in the finally block on every exit, including the exception
    // thrown when no Context is available.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag contextScopedProperties = ContextScope.getPropertyBag(context);
      // Lookup and creation share this lock, so concurrent callers in one Context get the same
      // instance.
      synchronized (scopeKey) {
        if (contextScopedProperties != null) {
          specification = (SearchComposerModuleSpecification)
              contextScopedProperties.getProperty(scopeKey);
        } else {
          specification = sharedInstance;
        }
        if (specification == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // The instance is built with the Context scope pushed on the injector thread stack.
          // exitScope in finally pops it even when construction throws, and a failed build caches
          // nothing.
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
}
