package com.facebook.photos.mediafetcher.query;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.photos.mediafetcher.PageResult;
import com.facebook.photos.mediafetcher.query.param.QueryParam;

import javax.annotation.Nullable;

/**
 * A query is responsible for:
 * 1. Does the actual constructing and parsing of a GraphQLRequest
 *
 * T is the return type of the Graph Request
 * Q is the abstract parameter for constructing the query
 * E is the type of elements in the page result
 */
public abstract class PaginatedMediaQuery <T, Q extends QueryParam, E> extends MediaQuery<Q> {
  /**
   * Kept because E is erased at runtime, so callers can still get the element class.
   */
  private final Class<E> resultClass;

  protected PaginatedMediaQuery(Q queryParam, Class<E> resultClass) {
    super(queryParam);
    this.resultClass = resultClass;
  }

  public Class<E> getResultClass() {
    return resultClass;
  }

  /**
   * Constructs a GraphQLRequest in this specific query
   */
  public abstract GraphQLRequest createRequest(int batchSize, @Nullable String startCursor);

  /**
   * Converts a GraphQLResult to a PageResult
   */
  public abstract PageResult<E> toPageResult(GraphQLResult<T> graphQLResult);
}
