/*
 * Decides which keyword-search modules become generic search result units and which become
 * eyewitness units. It returns one injected SearchResultsGroupPartDefinition for any
 * SearchResultsBaseUnit model. createFeedUnits tests the module's role and display styles through
 * small static predicates: first the eyewitness case, then the supported-style, news-module and
 * news-publisher cases. getInstance keeps a single instance per Context, in the Context's property
 * bag or in a static field when there is no bag.
 */
package com.facebook.search.results.rows.spec;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;
import com.facebook.search.results.rows.model.SearchResultsEyewitnessUnit;
import com.facebook.search.results.rows.model.SearchResultsUnit;
import com.facebook.search.results.rows.sections.nodes.SearchResultsGroupPartDefinition;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Defines which views are rendered for search result nodes.
 */
@ContextScoped
public class SearchResultsSpecification implements ModuleSpecification {
  /**
   * Display styles that count as directly supported; to pass matchesSupportedStyle, a module needs
   * at least one of them together with a role from the set below.
   */
  private static final Set<GraphQLGraphSearchResultsDisplayStyle> supportedDisplayStyles =
      ImmutableSet.of(GraphQLGraphSearchResultsDisplayStyle.APPS,
          GraphQLGraphSearchResultsDisplayStyle.EVENTS, GraphQLGraphSearchResultsDisplayStyle.GROUPS,
          GraphQLGraphSearchResultsDisplayStyle.PAGES, GraphQLGraphSearchResultsDisplayStyle.PHOTOS,
          GraphQLGraphSearchResultsDisplayStyle.USERS);
  /**
   * Roles accepted for the supported-style case; the news roles are tested by separate predicates.
   */
  private static final Set<GraphQLGraphSearchResultRole> supportedRoles = ImmutableSet.of(
      GraphQLGraphSearchResultRole.GRAMMAR,
      GraphQLGraphSearchResultRole.NONE,
      GraphQLGraphSearchResultRole.OPTIONAL
  );

  private static SearchResultsSpecification sharedInstance;
  private static volatile Object scopeKey;

  private static SearchResultsSpecification createInstance(InjectorLike injector) {
    return new SearchResultsSpecification(
        (SearchResultsGroupPartDefinition) SearchResultsGroupPartDefinition.getInstance(injector)
    );
  }

  private final SearchResultsGroupPartDefinition groupPartDefinition;

  @Inject
  public SearchResultsSpecification(
      final SearchResultsGroupPartDefinition groupPartDefinition) {
    this.groupPartDefinition = groupPartDefinition;
  }

  @Override
  public final ImmutableList<FeedUnit> createFeedUnits(
      FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {

    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles = module.getDisplayStyles();
    GraphQLGraphSearchResultRole role = module.getRole();

    // The predicates test different roles, so at most one can be true. Role NEWS_EYEWITNESSES with
    // AGGREGATED_STORIES gives an eyewitness unit, and role GRAMMAR with styles
    // [AGGREGATED_STORIES, PHOTOS] gives a SearchResultsUnit. Role OPTIONAL with only
    // AGGREGATED_STORIES gives an empty list.
    if (isNewsEyewitnessAggregate(displayStyles, role)) {
      return ImmutableList.<FeedUnit>of(new SearchResultsEyewitnessUnit(module));
    } else if (matchesSupportedStyle(displayStyles, role) ||
               isNewsModuleRole(role) ||
               isNewsPublisherAggregate(displayStyles, role)) {
      return ImmutableList.<FeedUnit>of(new SearchResultsUnit(module));
    } else {
      return ImmutableList.of();
    }
  }

  /**
   * Scans the styles in list order and returns the first one in the supported set; it returns null
   * when none matches or the list itself is null.
   */
  @Nullable
  private static GraphQLGraphSearchResultsDisplayStyle findSupportedStyle(
      @Nullable ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles) {
    if (displayStyles != null) {
      for (GraphQLGraphSearchResultsDisplayStyle displayStyle : displayStyles) {
        if (supportedDisplayStyles.contains(displayStyle)) {
          return displayStyle;
        }
      }
    }

    return null;
  }

  private static boolean matchesSupportedStyle(
      ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles,
      GraphQLGraphSearchResultRole role) {
    // Requires a non-null role from the supported roles and at least one supported style. With
    // role NONE and styles [EVENTS] this is true; with role NONE and [AGGREGATED_STORIES] it is
    // false.
    return role != null &&
        supportedRoles.contains(role) &&
        findSupportedStyle(displayStyles) != null;
  }

  private static boolean isNewsModuleRole(GraphQLGraphSearchResultRole role) {
    return role == GraphQLGraphSearchResultRole.NEWS_MODULE;
  }

  private static boolean isNewsPublisherAggregate(
      ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyle,
      GraphQLGraphSearchResultRole role) {
    // The role is compared first, so the style list is read only for NEWS_PUBLISHERS modules.
    return role == GraphQLGraphSearchResultRole.NEWS_PUBLISHERS &&
        displayStyle.contains(GraphQLGraphSearchResultsDisplayStyle.AGGREGATED_STORIES);
  }

  private static boolean isNewsEyewitnessAggregate(
      ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyle,
      GraphQLGraphSearchResultRole role) {
    // Same shape as the publisher test but for NEWS_EYEWITNESSES; createFeedUnits checks it first.
    return role == GraphQLGraphSearchResultRole.NEWS_EYEWITNESSES &&
        displayStyle.contains(GraphQLGraphSearchResultsDisplayStyle.AGGREGATED_STORIES);
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object model) {
    // One part serves every SearchResultsBaseUnit subtype; other models get null.
    if (model instanceof SearchResultsBaseUnit) {
      return groupPartDefinition;
    }

    return null;
  }


  public static SearchResultsSpecification getInstance(InjectorLike injector) {
    // Double-checked creation of the per-class key; volatile on the field makes the new object
    // visible to threads that skip the lock.
    if (scopeKey == null) {
      synchronized (SearchResultsSpecification.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    SearchResultsSpecification specification;
    ScopeSet scopeSet = ScopeSet.get();
    // The saved scope is restored in finally on every exit path, including the
    // ProvisioningException for a missing Context.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag contextScopedProperties = ContextScope.getPropertyBag(context);
      // Lookup and creation run under the key's lock, so callers sharing a Context, or sharing the
      // static fallback, end up with one instance.
      synchronized (scopeKey) {
        if (contextScopedProperties != null) {
          specification = (SearchResultsSpecification)
              contextScopedProperties.getProperty(scopeKey);
        } else {
          specification = sharedInstance;
        }
        if (specification == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          // The Context scope is pushed for the build and popped in finally; if createInstance
          // throws, nothing is stored and the next call tries again.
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
