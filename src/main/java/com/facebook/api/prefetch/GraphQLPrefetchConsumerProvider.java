package com.facebook.api.prefetch;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Assisted factory: the caller gives the policy, the query executor comes from the injector.
 */
public class GraphQLPrefetchConsumerProvider
    extends AbstractAssistedProvider<GraphQLPrefetchConsumer> {
  public <T> GraphQLPrefetchConsumer<T> create(GraphQLPrefetchPolicy<T> policy) {
    return new GraphQLPrefetchConsumer<T>(policy, GraphQLQueryExecutor.getInstance(this));
  }
}
