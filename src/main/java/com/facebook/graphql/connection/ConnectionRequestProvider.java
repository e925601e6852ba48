package com.facebook.graphql.connection;

import com.facebook.graphql.executor.GraphQLRequest;

import javax.annotation.Nullable;

/**
 * Builds the request for one page of a connection (the first page for a null cursor) and finds
 * the connection in its response.
 */
public interface ConnectionRequestProvider<TRequest, TConnection> {
  GraphQLRequest<TRequest> createRequest(@Nullable String afterCursor);

  TConnection getConnection(TRequest response);
}
