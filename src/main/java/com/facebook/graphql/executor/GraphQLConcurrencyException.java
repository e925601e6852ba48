package com.facebook.graphql.executor;

/**
 * Thrown by a cache read made while a write to the cached data is still in progress: the kept
 * answer it carries may not show that write yet.
 */
public class GraphQLConcurrencyException extends Exception {
  private final GraphQLResult<?> result;

  public GraphQLConcurrencyException(String message, GraphQLResult<?> result) {
    super(message);
    this.result = result;
  }

  /** The kept answer, possibly stale. */
  @SuppressWarnings("unchecked")
  public <T> GraphQLResult<T> getResult() {
    return (GraphQLResult<T>) result;
  }
}
