package com.facebook.graphql.executor;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * The answer to a GraphQL query: its data, how fresh it is, when it was fetched, and the ids of
 * the objects it holds.
 */
public class GraphQLResult<T> extends BaseResult {
  private final T data;
  @Nullable private final Set<String> queryNames;
  private final Set<String> ids;

  public GraphQLResult(T data, DataFreshnessResult freshness, long clientTimeMs) {
    this(data, freshness, clientTimeMs, null, ImmutableSet.<String>of());
  }

  public GraphQLResult(
      T data,
      DataFreshnessResult freshness,
      long clientTimeMs,
      @Nullable Set<String> queryNames,
      Set<String> ids) {
    super(freshness, clientTimeMs);
    this.data = data;
    this.queryNames = queryNames;
    this.ids = ids == null ? ImmutableSet.<String>of() : ids;
  }

  public T getData() {
    return data;
  }

  @Nullable
  public Set<String> getQueryNames() {
    return queryNames;
  }

  public Set<String> getIds() {
    return ids;
  }

  @Override
  public String toString() {
    return "GraphQLResult{" + getFreshness() + ", " + data + "}";
  }
}
