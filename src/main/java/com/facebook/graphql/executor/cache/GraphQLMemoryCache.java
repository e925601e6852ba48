package com.facebook.graphql.executor.cache;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * GraphQL 内存缓存
 * The answers that the query executor keeps in memory, by request, as the cache manager changes
 * them.
 */
@Singleton
public class GraphQLMemoryCache {
  private final GraphQLQueryExecutor queryExecutor;

  @Inject
  public GraphQLMemoryCache(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  /** Drops the kept answer of the request. */
  public void remove(GraphQLRequest<?> request) {
    queryExecutor.removeFromCache(request);
  }

  /** Keeps the request's answer but dates it so that no max age accepts it any more. */
  public void markStale(GraphQLRequest<?> request) {
    queryExecutor.markStale(request);
  }

  /**
   * Drops every kept answer that holds an object named by one of the tags (the ids that cache
   * visitors report), and every answer whose request was kept under one of the tags.
   */
  public void clearByTags(Set<String> tags) {
    queryExecutor.removeFromCacheByIds(tags);
  }
}
