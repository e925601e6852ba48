package com.facebook.api.prefetch;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.CancellationException;

/**
 * Fetches the query a policy makes for a key, using an answer fetched ahead of time when there is
 * one. The local callback hears first, with the answer the query cache holds for the key (empty
 * when it holds none, or can't be read). Only when that is empty does the query go to the
 * server; the remote callback then hears its answer, which is also kept in the cache.
 */
public class GraphQLPrefetchConsumer<T> {
  private final GraphQLPrefetchPolicy<T> policy;
  private final GraphQLQueryExecutor queryExecutor;

  public GraphQLPrefetchConsumer(GraphQLPrefetchPolicy<T> policy, GraphQLQueryExecutor queryExecutor) {
    this.policy = policy;
    this.queryExecutor = queryExecutor;
  }

  /**
   * Both callbacks run on the executor given.
   */
  public void fetch(
      final String key,
      final FutureCallback<GraphQLPrefetchResult<T>> localCallback,
      final FutureCallback<GraphQLPrefetchResult<T>> remoteCallback,
      final ListeningExecutorService executor) {
    Futures.addCallback(
        queryExecutor.execute(
            policy.createRequest(key).setCachePolicy(GraphQLCachePolicy.CACHE_ONLY)),
        new FutureCallback<GraphQLResult<T>>() {
          @Override
          public void onSuccess(GraphQLResult<T> result) {
            T data = result == null ? null : result.getData();
            localCallback.onSuccess(new GraphQLPrefetchResult<T>(data));
            if (data == null) {
              fetchRemote(key, remoteCallback, executor);
            }
          }

          @Override
          public void onFailure(Throwable t) {
            if (t instanceof CancellationException) {
              localCallback.onFailure(t);
              return;
            }
            // Nothing cached for the key (or the cache can't be read): no local answer.
            localCallback.onSuccess(new GraphQLPrefetchResult<T>(null));
            fetchRemote(key, remoteCallback, executor);
          }
        },
        executor);
  }

  private void fetchRemote(
      String key,
      final FutureCallback<GraphQLPrefetchResult<T>> remoteCallback,
      ListeningExecutorService executor) {
    Futures.addCallback(
        queryExecutor.execute(
            policy.createRequest(key).setCachePolicy(GraphQLCachePolicy.FETCH_AND_FILL)),
        new FutureCallback<GraphQLResult<T>>() {
          @Override
          public void onSuccess(GraphQLResult<T> result) {
            if (result == null || result.getData() == null) {
              remoteCallback.onFailure(new IllegalStateException("The server sent no data"));
            } else {
              remoteCallback.onSuccess(new GraphQLPrefetchResult<T>(result.getData()));
            }
          }

          @Override
          public void onFailure(Throwable t) {
            remoteCallback.onFailure(t);
          }
        },
        executor);
  }
}
