package com.facebook.api.prefetch;

import javax.annotation.Nullable;

/**
 * What a prefetched GraphQL query delivered: its result, or nothing when the prefetch had no
 * data for the key.
 */
public class GraphQLPrefetchResult<T> {
  @Nullable private final T result;

  public GraphQLPrefetchResult(@Nullable T result) {
    this.result = result;
  }

  @Nullable
  public T getResult() {
    return result;
  }

  public boolean isEmpty() {
    return result == null;
  }
}
