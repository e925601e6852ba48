/*
 * Gathers the user entities from all result edges of a CAROUSEL_MODULE-role, USERS-style keyword
 * search module into one KeywordSearchEntityCarouselUserModule, along with the module's title.
 * Unlike the central-entity specifications, every edge is used, not just the first.
 * getPartDefinition returns the injected entity carousel part only for that module class, so
 * rendering follows what buildModules creates. One shared instance is created lazily by
 * getInstance under the injector's singleton scope.
 */
package com.facebook.search.keyword.spec;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.model.KeywordSearchEntityCarouselUserModule;
import com.facebook.search.keyword.rows.sections.entitycarousel.EntityCarouselModuleGroupDefinition;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ModuleSpecification implementation for the EntityCarouselUserModule.
 */
@Singleton
public class EntityCarouselUserSpecification implements ModuleSpecification {

  /**
   * Carousel group part, returned for every carousel user module.
   */
  private final GroupPartDefinition groupPartDefinition;

  @Inject
  public EntityCarouselUserSpecification(
      EntityCarouselModuleGroupDefinition groupPartDefinition) {
    this.groupPartDefinition = groupPartDefinition;
  }

  @Override
  public final ImmutableList buildModules(
      final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment model) {
    ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge> edges =
        model.getResults().getEdges();
    // Users are added in edge order, so the carousel keeps the server's result order; with no
    // edges the module gets an empty list and no exception is thrown.
    ImmutableList.Builder builder = new ImmutableList.Builder();
    for (FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge edge : edges) {
      builder.add(edge.getNode().getUserEntity());
    }
    // Even with many edges, only one module is returned and it holds the whole list.
    return ImmutableList.of(
        new KeywordSearchEntityCarouselUserModule(model.getTitle(), builder.build()));
  }

  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return GraphQLGraphSearchResultsDisplayStyle.USERS;
  }

  @Override
  public final GraphQLGraphSearchResultRole getRole() {
    return GraphQLGraphSearchResultRole.CAROUSEL_MODULE;
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object feedUnit) {
    // Any unit that is not a carousel user module gets null.
    if (feedUnit instanceof KeywordSearchEntityCarouselUserModule) {
      return groupPartDefinition;
    } else {
      return null;
    }
  }

  /**
   * volatile so the unsynchronized first check in getInstance is reliable.
   */
  private static volatile EntityCarouselUserSpecification instance;

  public static EntityCarouselUserSpecification getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (EntityCarouselUserSpecification.class) {
        // The check is repeated inside the class lock so only one instance is made; a null
        // injector skips creation and returns the current value, which may still be null.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Singleton scope on the scope set and on the injector thread stack are each exited in
          // finally, so a failing create leaves both restored.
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

  private static EntityCarouselUserSpecification create(
      InjectorLike injector) {
    return new EntityCarouselUserSpecification(
        EntityCarouselModuleGroupDefinition.getInstance(injector));
  }
}
