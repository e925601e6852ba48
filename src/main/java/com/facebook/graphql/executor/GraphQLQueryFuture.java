package com.facebook.graphql.executor;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The pending answer of a GraphQL query that the executor runs in the background.
 */
public class GraphQLQueryFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {
  public GraphQLQueryFuture(ListenableFuture<V> delegate) {
    super(delegate);
  }
}
