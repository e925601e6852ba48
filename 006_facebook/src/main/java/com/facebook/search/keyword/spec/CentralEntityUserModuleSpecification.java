/*
 * Produces the CENTRAL-role keyword search module in USERS style: the user entity of the first
 * result edge becomes one KeywordSearchCentralEntityUserModule. The central-entity group part is
 * returned by getPartDefinition only for that module class, so the type created in buildModules
 * decides rendering. Role and style are constants that identify which fragments this specification
 * handles. One shared instance is built lazily by getInstance while the injector's singleton scope
 * is active.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityUserModule;
import com.facebook.search.keyword.rows.sections.centralentity.CentralEntityModuleGroupPartDefinition;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ModuleSpecification for the central entity module that shows a user.
 */
@Singleton
public class CentralEntityUserModuleSpecification implements ModuleSpecification {

  /**
   * Injected once and handed back for every matching user module.
   */
  private final GroupPartDefinition groupPartDefinition;

  @Inject
  public CentralEntityUserModuleSpecification(
      CentralEntityModuleGroupPartDefinition groupPartDefinition) {
    this.groupPartDefinition = groupPartDefinition;
  }

  @Override
  public final ImmutableList buildModules(
      final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment model) {
    // The list always holds exactly one module, taken from edge 0; an empty edge list throws
    // IndexOutOfBoundsException from get(0).
    ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge> edges =
        model.getResults().getEdges();
    return ImmutableList.of(
        new KeywordSearchCentralEntityUserModule(edges.get(0).getNode().getUserEntity()));
  }

  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return GraphQLGraphSearchResultsDisplayStyle.USERS;
  }

  @Override
  public final GraphQLGraphSearchResultRole getRole() {
    return GraphQLGraphSearchResultRole.CENTRAL;
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object feedUnit) {
    // Units of any other class get null, meaning this specification does not claim them.
    if (feedUnit instanceof KeywordSearchCentralEntityUserModule) {
      return groupPartDefinition;
    } else {
      return null;
    }
  }

  /**
   * volatile lets the first null check in getInstance run without the lock.
   */
  private static volatile CentralEntityUserModuleSpecification instance;

  public static CentralEntityUserModuleSpecification getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (CentralEntityUserModuleSpecification.class) {
        // Re-checked under the class lock so only one thread creates the instance; with a null
        // injector nothing is built and the current value, possibly null, is returned.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Creation runs inside singleton scope on both the scope set and the injector thread
          // stack, and each scope is exited in finally even if create fails.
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

  private static CentralEntityUserModuleSpecification create(
      InjectorLike injector) {
    return new CentralEntityUserModuleSpecification(
        CentralEntityModuleGroupPartDefinition.getInstance(injector));
  }
}
