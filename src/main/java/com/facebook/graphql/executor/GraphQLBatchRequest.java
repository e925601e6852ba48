package com.facebook.graphql.executor;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries collected to be run together by {@link GraphQLQueryExecutor#executeBatch}; each
 * added query gets its own future, which the batch's run completes.
 */
public class GraphQLBatchRequest {
  private final List<Entry<?>> entries = new ArrayList<Entry<?>>();
  private String name = "GraphQLBatchRequest";

  public GraphQLBatchRequest setName(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  /**
   * Adds the query to the batch; the returned future completes once the batch has run.
   */
  public synchronized <T> GraphQLQueryFuture<GraphQLResult<T>> addRequest(
      GraphQLRequest<T> request) {
    Entry<T> entry = new Entry<T>(request);
    entries.add(entry);
    return new GraphQLQueryFuture<GraphQLResult<T>>(entry.future);
  }

  synchronized List<Entry<?>> getEntries() {
    return ImmutableList.copyOf(entries);
  }

  static class Entry<T> {
    final GraphQLRequest<T> request;
    final SettableFuture<GraphQLResult<T>> future = SettableFuture.create();

    Entry(GraphQLRequest<T> request) {
      this.request = request;
    }
  }
}
