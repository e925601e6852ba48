package com.facebook.graphql.executor;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.cache.KeyFactory;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.visitor.GraphQLIdFindingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.http.common.RequestIdempotency;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.offlinemode.common.OfflineQueryBehavior;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Provider;

/**
 * Runs GraphQL queries and mutations in the background and gives back their results as
 * futures. Answers of queries are kept in memory by query name and variables, and the
 * request's cache policy says whether a kept answer may be used.
 */
public class GraphQLQueryExecutor {
  private final SingleMethodRunner methodRunner;
  private final GraphQLProtocolHelper protocolHelper;
  private final ObjectMapper objectMapper;
  private final ListeningExecutorService executor;
  private final GraphQLQueryScheduler scheduler;
  private final Map<String, CacheEntry> cache = new HashMap<>();
  private final List<GraphQLUpdateSubscription<?>> updateSubscriptions = new ArrayList<>();
  private final KeyFactory keyFactory = new KeyFactory(Locale::getDefault);

  public GraphQLQueryExecutor(
      SingleMethodRunner methodRunner,
      GraphQLProtocolHelper protocolHelper,
      ObjectMapper objectMapper,
      ListeningExecutorService executor,
      GraphQLQueryScheduler scheduler) {
    this.methodRunner = methodRunner;
    this.protocolHelper = protocolHelper;
    this.objectMapper = objectMapper;
    this.executor = executor;
    this.scheduler = scheduler;
  }

  /** The data of a query's result, once it has come. */
  public static <T> ListenableFuture<T> unwrapResult(ListenableFuture<GraphQLResult<T>> future) {
    return Futures.transform(future, result -> result.getData(), MoreExecutors.directExecutor());
  }

  /**
   * A query's result as an operation's: its data as the successful result; a failed query fails
   * the future.
   */
  public static <T> ListenableFuture<OperationResult> toOperationResultFuture(
      ListenableFuture<GraphQLResult<T>> future) {
    return Futures.transform(
        future,
        result -> OperationResult.forSuccess(result.getData()),
        MoreExecutors.directExecutor());
  }

  public static GraphQLQueryExecutor getInstance(InjectorLike injector) {
    return injector.getInstance(GraphQLQueryExecutor.class);
  }

  public static Provider<GraphQLQueryExecutor> getProvider(final InjectorLike injector) {
    return new Provider<GraphQLQueryExecutor>() {
      @Override
      public GraphQLQueryExecutor get() {
        return getInstance(injector);
      }
    };
  }

  public static Lazy<GraphQLQueryExecutor> getLazy(final InjectorLike injector) {
    return new Lazy<GraphQLQueryExecutor>() {
      @Override
      public GraphQLQueryExecutor get() {
        return getInstance(injector);
      }
    };
  }

  /** Runs the query as its cache policy says. */
  public <T> GraphQLQueryFuture<GraphQLResult<T>> execute(final GraphQLRequest<T> request) {
    return new GraphQLQueryFuture<GraphQLResult<T>>(
        executor.submit(new Callable<GraphQLResult<T>>() {
          @Override
          public GraphQLResult<T> call() throws Exception {
            return run(request);
          }
        }));
  }

  /**
   * Runs every query of the batch, each as its cache policy says, and completes the futures
   * that the batch handed out.
   */
  public void executeBatch(GraphQLBatchRequest batch) {
    for (GraphQLBatchRequest.Entry<?> entry : batch.getEntries()) {
      runEntry(entry);
    }
  }

  private <T> void runEntry(GraphQLBatchRequest.Entry<T> entry) {
    entry.future.setFuture(execute(entry.request));
  }

  /**
   * The kept answer of the query, without going to the server; null when none is kept.
   *
   * @throws GraphQLConcurrencyException carrying the kept answer while a write is in progress
   */
  @SuppressWarnings("unchecked")
  public <T> GraphQLResult<T> getFromMemoryCache(GraphQLRequest<T> request)
      throws GraphQLConcurrencyException {
    CacheEntry entry;
    synchronized (cache) {
      entry = cache.get(cacheKey(request));
    }
    if (entry == null) {
      return null;
    }
    boolean upToDate = System.currentTimeMillis() - entry.timeMs <= request.getMaxCacheAgeMs();
    GraphQLResult<T> result = new GraphQLResult<T>(
        (T) entry.data,
        upToDate
            ? DataFreshnessResult.FROM_CACHE_UP_TO_DATE
            : DataFreshnessResult.FROM_CACHE_STALE,
        entry.timeMs);
    if (scheduler.isWriteInProgress()) {
      throw new GraphQLConcurrencyException(
          "A write is in progress; the kept answer may be stale", result);
    }
    return result;
  }

  /** Runs the mutation on the server. */
  public <T> ListenableFuture<GraphQLResult<T>> mutate(final MutationRequest<T> request) {
    return executor.submit(new Callable<GraphQLResult<T>>() {
      @Override
      public GraphQLResult<T> call() throws Exception {
        return new GraphQLResult<T>(
            fetch(request, true), DataFreshnessResult.FROM_SERVER, System.currentTimeMillis());
      }
    });
  }

  /**
   * Runs the mutation on the server. This build keeps no queue of mutations made while offline,
   * so an ENQUEUE_OFFLINE mutation is sent at once like any other.
   */
  public <T> ListenableFuture<GraphQLResult<T>> mutate(
      MutationRequest<T> request, OfflineQueryBehavior offlineQueryBehavior) {
    return mutate(request);
  }

  /**
   * Applies the visitor of a held write lock to the kept answers that hold one of its ids (all
   * kept answers when it names none), so later cached reads show the write.
   */
  public void applyWriteLock(GraphQLQueryScheduler.GraphQLWriteLock lock) {
    Preconditions.checkState(lock.isHeld(), "Write applied without holding its lock");
    CacheVisitor visitor = lock.getVisitor();
    Set<String> ids = visitor.getCacheIds();
    synchronized (cache) {
      for (Map.Entry<String, CacheEntry> entry : cache.entrySet()) {
        Object data = entry.getValue().data;
        if (ids != null && !ids.isEmpty() && !holdsAnyId(data, ids)) {
          continue;
        }
        Object visited = visitor.visit(data);
        if (visited != data) {
          entry.setValue(new CacheEntry(visited, entry.getValue().timeMs, entry.getValue().tags));
        }
      }
    }
    List<GraphQLUpdateSubscription<?>> subscribed;
    synchronized (updateSubscriptions) {
      subscribed = new ArrayList<>(updateSubscriptions);
    }
    for (GraphQLUpdateSubscription<?> subscription : subscribed) {
      if (ids == null || ids.isEmpty() || ids.contains(subscription.getId())) {
        subscription.apply(visitor);
      }
    }
  }

  /**
   * Keeps the seed's model up to date: each write lock applied to the id (or to no id in
   * particular) is applied to it too, and a change goes to the callback.
   */
  public <T> GraphQLUpdateSubscription<T> subscribeToUpdates(
      String id, GraphQLResult<T> seed, FutureCallback<GraphQLResult<T>> callback) {
    GraphQLUpdateSubscription<T> subscription = new GraphQLUpdateSubscription<T>(id, seed, callback);
    synchronized (updateSubscriptions) {
      updateSubscriptions.add(subscription);
    }
    return subscription;
  }

  public void unsubscribeFromUpdates(GraphQLUpdateSubscription<?> subscription) {
    synchronized (updateSubscriptions) {
      updateSubscriptions.remove(subscription);
    }
  }

  /** Drops the kept answer of the request, so its next cached read goes to the server. */
  public void removeFromCache(GraphQLRequest<?> request) {
    String key = cacheKey(request);
    synchronized (cache) {
      cache.remove(key);
    }
  }

  /**
   * Keeps the request's answer but dates it so that no max age accepts it any more: a fully
   * cached read fetches again, a read that takes any kept answer still gets it.
   */
  public void markStale(GraphQLRequest<?> request) {
    String key = cacheKey(request);
    synchronized (cache) {
      CacheEntry entry = cache.get(key);
      if (entry != null) {
        cache.put(key, new CacheEntry(entry.data, 0, entry.tags));
      }
    }
  }

  /**
   * Drops every kept answer whose models hold an object with one of the ids, or whose request was
   * kept under one of them as a cache tag.
   */
  public void removeFromCacheByIds(Set<String> ids) {
    synchronized (cache) {
      Iterator<CacheEntry> entries = cache.values().iterator();
      while (entries.hasNext()) {
        CacheEntry entry = entries.next();
        Object data = entry.data;
        if ((data instanceof GraphQLVisitableModel && holdsAnyId(data, ids))
            || !Collections.disjoint(entry.tags, ids)) {
          entries.remove();
        }
      }
    }
  }

  private static boolean holdsAnyId(Object data, Set<String> ids) {
    if (!(data instanceof GraphQLVisitableModel)) {
      // Ids of other kinds of answer can't be read: the visitor decides.
      return true;
    }
    GraphQLIdFindingVisitor idFinder = new GraphQLIdFindingVisitor();
    ((GraphQLVisitableModel) data).accept(idFinder);
    for (String id : ids) {
      if (idFinder.ids.contains(id)) {
        return true;
      }
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  private <T> GraphQLResult<T> run(GraphQLRequest<T> request) throws Exception {
    GraphQLCachePolicy policy =
        request.isCacheEnabled() ? request.getCachePolicy() : GraphQLCachePolicy.NETWORK_ONLY;
    String key = cacheKey(request);
    long now = System.currentTimeMillis();
    if (policy != GraphQLCachePolicy.NETWORK_ONLY && policy != GraphQLCachePolicy.FETCH_AND_FILL) {
      CacheEntry entry;
      synchronized (cache) {
        entry = cache.get(key);
      }
      if (entry != null) {
        boolean upToDate = now - entry.timeMs <= request.getMaxCacheAgeMs();
        if (upToDate || policy != GraphQLCachePolicy.FULLY_CACHED) {
          return new GraphQLResult<T>(
              (T) entry.data,
              upToDate
                  ? DataFreshnessResult.FROM_CACHE_UP_TO_DATE
                  : DataFreshnessResult.FROM_CACHE_STALE,
              entry.timeMs);
        }
      } else if (policy == GraphQLCachePolicy.CACHE_ONLY) {
        throw new IllegalStateException(
            "No cached answer for " + request.getQuery().getQueryName());
      }
    }
    T data = fetch(request, false);
    if (policy != GraphQLCachePolicy.NETWORK_ONLY) {
      synchronized (cache) {
        cache.put(key, new CacheEntry(data, now, request.getCacheTags()));
      }
    }
    return new GraphQLResult<T>(data, DataFreshnessResult.FROM_SERVER, now);
  }

  private <T> T fetch(final GraphQLRequest<T> request, final boolean mutation) throws Exception {
    final TypedGraphQlQueryString<T> query = request.getQuery();
    ApiMethod<GraphQLRequest<T>, T> method = new ApiMethod<GraphQLRequest<T>, T>() {
      @Override
      public ApiRequest getRequest(GraphQLRequest<T> params) {
        return protocolHelper.createRequest(
            query.getQueryName(),
            protocolHelper.getQueryText(query),
            ApiResponseType.JSONPARSER,
            mutation,
            query.getParamSet(),
            mutation ? "post" : "get",
            mutation ? RequestIdempotency.NOT_DOUBLE_POST_SAFE : RequestIdempotency.DOUBLE_POST_SAFE,
            params.getRequestPriority());
      }

      @SuppressWarnings("unchecked")
      @Override
      public T getResponse(GraphQLRequest<T> params, ApiResponse response) throws Exception {
        if (query.flag) {
          // A query for several ids: its answer maps each id to a result.
          return (T) protocolHelper.parseModelsById(
              query.getQueryName(), response.getBody(), query.responseClass);
        }
        JsonParser parser =
            protocolHelper.createResponseParser(query.getQueryName(), 0, response.getBody());
        // The models' list fields read through the parser's codec, which must be this mapper.
        parser.setCodec(objectMapper);
        return (T) objectMapper.readValue(parser, query.responseClass);
      }
    };
    return methodRunner.run(method, request, null, request.getCallerContext());
  }

  private String cacheKey(GraphQLRequest<?> request) {
    GraphQLCacheKeySerializer serializer = request.getCacheKeySerializer();
    if (serializer != null) {
      return serializer.serialize(request, keyFactory);
    }
    return request.getQuery().getQueryName() + ":"
        + protocolHelper.serializeParams(request.getQueryParams());
  }

  private static class CacheEntry {
    final Object data;
    final long timeMs;
    /** The cache tags of the request that the answer was fetched for. */
    final Set<String> tags;

    CacheEntry(Object data, long timeMs, Set<String> tags) {
      this.data = data;
      this.timeMs = timeMs;
      this.tags = tags;
    }
  }
}
