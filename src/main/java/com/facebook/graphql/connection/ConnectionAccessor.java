package com.facebook.graphql.connection;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Reads one kind of paged connection for {@link GraphConnectionPager}: its edges, each edge's
 * node and sort key, and where the next page starts.
 */
public interface ConnectionAccessor<TConnection, TNode> {
  ImmutableList<?> getEdges(TConnection connection);

  TNode getNode(Object edge);

  String getSortKey(Object edge);

  @Nullable
  String getEndCursor(TConnection connection);

  boolean hasNextPage(TConnection connection);
}
