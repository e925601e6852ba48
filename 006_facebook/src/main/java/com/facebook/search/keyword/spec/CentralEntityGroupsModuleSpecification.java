/*
 * Turns a keyword search module whose display style is GROUPS and whose result role is CENTRAL
 * into a single KeywordSearchCentralEntityGroupsModule. That module is built from the group entity
 * on the first result edge, and the central-entity group part is handed back to render units of
 * that type. buildModules and getPartDefinition must agree on the module class, because the part
 * is returned only for units that buildModules produces. One process-wide instance is shared
 * through getInstance, which builds it under the injector's singleton scope.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.model.KeywordSearchCentralEntityGroupsModule;
import com.facebook.search.keyword.rows.sections.centralentity.CentralEntityModuleGroupPartDefinition;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ModuleSpecification for the central entity module that shows groups.
 */
@Singleton
public class CentralEntityGroupsModuleSpecification implements ModuleSpecification {

  /**
   * Injected central-entity part, returned unchanged for every matching feed unit.
   */
  private final GroupPartDefinition groupPartDefinition;

  @Inject
  public CentralEntityGroupsModuleSpecification(
      CentralEntityModuleGroupPartDefinition groupPartDefinition) {
    this.groupPartDefinition = groupPartDefinition;
  }

  @Override
  public final ImmutableList buildModules(
      final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment model) {
    // Only the first edge is read and any further edges are ignored; an empty edge list makes
    // get(0) throw IndexOutOfBoundsException.
    ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge> edges =
        model.getResults().getEdges();
    return ImmutableList.of(
        new KeywordSearchCentralEntityGroupsModule(edges.get(0).getNode().getGroupEntity()));
  }

  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return GraphQLGraphSearchResultsDisplayStyle.GROUPS;
  }

  @Override
  public final GraphQLGraphSearchResultRole getRole() {
    return GraphQLGraphSearchResultRole.CENTRAL;
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object feedUnit) {
    // Null for any other unit type tells the caller that this specification does not render it.
    if (feedUnit instanceof KeywordSearchCentralEntityGroupsModule) {
      return groupPartDefinition;
    } else {
      return null;
    }
  }

  /**
   * volatile so that the unsynchronized null check in getInstance sees a fully built instance once
   * another thread has assigned it.
   */
  private static volatile CentralEntityGroupsModuleSpecification instance;

  public static CentralEntityGroupsModuleSpecification getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (CentralEntityGroupsModuleSpecification.class) {
        // With a null injector nothing is created, so the method returns whatever instance already
        // holds, which is null before any call with a real injector.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Singleton scope is entered on both the scope set and the injector's thread stack, and
          // each is exited in its own finally block in reverse order, so a failing create still
          // restores the caller's scope.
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

  private static CentralEntityGroupsModuleSpecification create(
      InjectorLike injector) {
    return new CentralEntityGroupsModuleSpecification(
        CentralEntityModuleGroupPartDefinition.getInstance(injector));
  }
}
