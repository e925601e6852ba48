/*
 * Builds the CENTRAL-role, PAGES-style keyword search module: the page entity on the first result
 * edge is wrapped in one KeywordSearchCentralEntityPagesModule. getPartDefinition returns the
 * injected central-entity group part only for that module type, which ties rendering to what
 * buildModules creates. The central user and groups specifications use the same part class, so
 * which of them applies depends on the unit's class. A single shared instance is created lazily
 * through getInstance inside the injector's singleton scope.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityPagesModule;
import com.facebook.search.keyword.rows.sections.centralentity.CentralEntityModuleGroupPartDefinition;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ModuleSpecification for the central entity module that shows pages.
 */
@Singleton
public class CentralEntityPagesModuleSpecification implements ModuleSpecification {

  /**
   * Same part instance for every pages module this specification builds.
   */
  private final GroupPartDefinition groupPartDefinition;

  @Inject
  public CentralEntityPagesModuleSpecification(
      CentralEntityModuleGroupPartDefinition groupPartDefinition) {
    this.groupPartDefinition = groupPartDefinition;
  }

  @Override
  public final ImmutableList buildModules(
      final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment model) {
    // Edges after the first are never read; with no edges, get(0) throws IndexOutOfBoundsException
    // before any module is made.
    ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge> edges =
        model.getResults().getEdges();
    return ImmutableList.of(
        new KeywordSearchCentralEntityPagesModule(edges.get(0).getNode().getPageEntity()));
  }

  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return GraphQLGraphSearchResultsDisplayStyle.PAGES;
  }

  @Override
  public final GraphQLGraphSearchResultRole getRole() {
    return GraphQLGraphSearchResultRole.CENTRAL;
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object feedUnit) {
    // Only the pages module class matches; every other unit yields null.
    if (feedUnit instanceof KeywordSearchCentralEntityPagesModule) {
      return groupPartDefinition;
    } else {
      return null;
    }
  }

  /**
   * Read without locking on the fast path, which is why it is volatile.
   */
  private static volatile CentralEntityPagesModuleSpecification instance;

  public static CentralEntityPagesModuleSpecification getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (CentralEntityPagesModuleSpecification.class) {
        // A second check under the class lock keeps two racing callers from both creating an
        // instance; a null injector leaves instance unset and null is returned.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Both scopes are always exited in finally blocks, innermost first, even when create
          // throws.
          byte scopeState = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = create(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }

  private static CentralEntityPagesModuleSpecification create(
      InjectorLike injector) {
    return new CentralEntityPagesModuleSpecification(
        CentralEntityModuleGroupPartDefinition.getInstance(injector));
  }
}
