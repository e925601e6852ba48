package com.facebook.api.prefetch;

import com.facebook.graphql.executor.GraphQLRequest;

/**
 * What a kind of prefetched query is: how to make the query for a key. The same key always gives
 * the same query, so that an answer fetched ahead of time under a key answers a later fetch under
 * it.
 */
public abstract class GraphQLPrefetchPolicy<T> {
  public abstract GraphQLRequest<T> createRequest(String key);
}
