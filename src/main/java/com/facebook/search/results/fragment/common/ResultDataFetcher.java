package com.facebook.search.results.fragment.common;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Fetches the results of a graph search results list through the GraphQL executor. Each list
 * has its own fetcher.
 */
public class ResultDataFetcher {
  private final GraphQLQueryExecutor queryExecutor;

  public static ResultDataFetcher getInstance(InjectorLike injector) {
    return new ResultDataFetcher(GraphQLQueryExecutor.getInstance(injector));
  }

  @Inject
  public ResultDataFetcher(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }
}
