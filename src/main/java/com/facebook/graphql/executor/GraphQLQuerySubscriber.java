package com.facebook.graphql.executor;

import com.facebook.inject.InjectorLike;

import java.util.Set;

import javax.inject.Inject;

/**
 * Told by the feed memory cache when it replaces cached models: the GraphQL answers kept by the
 * query executor that hold one of those ids are dropped, so their next read sees the new model.
 */
public class GraphQLQuerySubscriber {
  private final GraphQLQueryExecutor queryExecutor;

  @Inject
  public GraphQLQuerySubscriber(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  public static GraphQLQuerySubscriber getInstance(InjectorLike injector) {
    return new GraphQLQuerySubscriber(GraphQLQueryExecutor.getInstance(injector));
  }

  public void notifyUpdated(Set<String> ids) {
    if (ids != null && !ids.isEmpty()) {
      queryExecutor.removeFromCacheByIds(ids);
    }
  }
}
