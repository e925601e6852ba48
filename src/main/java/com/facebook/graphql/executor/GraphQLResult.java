package com.facebook.graphql.executor;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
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

  /**
   * The data as a collection: the results of a query for several ids, a list as it is, one
   * result as a list of one, and no data as an empty list.
   */
  public Collection<?> getDataCollection() {
    if (data == null) {
      return Collections.emptyList();
    }
    if (data instanceof Map) {
      return ((Map<?, ?>) data).values();
    }
    if (data instanceof Collection) {
      return (Collection<?>) data;
    }
    return Collections.singletonList(data);
  }

  @Nullable
  public Set<String> getQueryNames() {
    return queryNames;
  }

  public Set<String> getIds() {
    return ids;
  }

  /**
   * Makes a copy of a result with other data, keeping its freshness, fetch time and ids.
   */
  public static class Builder<T> {
    private T data;
    private DataFreshnessResult freshness;
    private long clientTimeMs;
    @Nullable private Set<String> queryNames;
    private Set<String> ids;

    public static <T> Builder<T> from(GraphQLResult<T> result) {
      Builder<T> builder = new Builder<T>();
      builder.data = result.getData();
      builder.freshness = result.getFreshness();
      builder.clientTimeMs = result.getClientTimeMs();
      builder.queryNames = result.getQueryNames();
      builder.ids = result.getIds();
      return builder;
    }

    public Builder<T> setData(T data) {
      this.data = data;
      return this;
    }

    public GraphQLResult<T> build() {
      return new GraphQLResult<T>(data, freshness, clientTimeMs, queryNames, ids);
    }
  }

  @Override
  public String toString() {
    return "GraphQLResult{" + getFreshness() + ", " + data + "}";
  }
}
