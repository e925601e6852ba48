package com.facebook.imagepipeline.stages;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.orchestrator.RequestContext$RequestLevel;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Looks a key up in a cache (runs a get operation on the executor, or in place for a request
 * that stops at the cache): a hit goes to the hit stage;
 * a miss goes to the miss stage, which runs the levels below the cache, if the request may go
 * below the cache's level, and otherwise ends at the hit stage with null.
 */
public class CacheGetOperationStage<K, O> implements Stage<O> {
  private final Operation<Void, K, O> operation;
  private final K key;
  private final RequestContext$RequestLevel level;
  private final Executor executor;
  @Nullable private Stage cacheHitStage;
  @Nullable private Stage cacheMissStage;

  public static <K, O> CacheGetOperationStage<K, O> create(
      Operation<Void, K, O> operation,
      K key,
      RequestContext$RequestLevel level,
      Executor executor) {
    return new CacheGetOperationStage<K, O>(operation, key, level, executor);
  }

  protected CacheGetOperationStage(
      Operation<Void, K, O> operation,
      K key,
      RequestContext$RequestLevel level,
      Executor executor) {
    this.operation = Preconditions.checkNotNull(operation);
    this.key = key;
    this.level = Preconditions.checkNotNull(level);
    this.executor = Preconditions.checkNotNull(executor);
  }

  public CacheGetOperationStage<K, O> setCacheHitStage(@Nullable Stage cacheHitStage) {
    this.cacheHitStage = cacheHitStage;
    return this;
  }

  public CacheGetOperationStage<K, O> setCacheMissStage(@Nullable Stage cacheMissStage) {
    this.cacheMissStage = cacheMissStage;
    return this;
  }

  @Override
  public ListenableFuture<ResultWithExtra<O>> runOperation(
      Object client,
      RequestContext requestContext,
      final Priority priority,
      @Nullable Object input) {
    // A request that stops at this cache (a cache-only lookup) reads it where the request runs,
    // so it has finished when it returns.
    return Futures.submitAsync(new AsyncCallable<ResultWithExtra<O>>() {
      @Override
      public ListenableFuture<ResultWithExtra<O>> call() {
        return operation.execute(null, key, priority);
      }
    }, requestContext.getLevel().goesBelow(level) ? executor : MoreExecutors.directExecutor());
  }

  /** The next stage of a hit. */
  @Override
  public Stage setNextStage(@Nullable Stage nextStage) {
    return setCacheHitStage(nextStage);
  }

  @Nullable
  @Override
  public Stage nextStageFor(RequestContext requestContext, @Nullable O result) {
    if (result == null && cacheMissStage != null && requestContext.getLevel().goesBelow(level)) {
      return cacheMissStage;
    }
    return cacheHitStage;
  }

  @Override
  public String getOperationName() {
    return operation.getClass().getSimpleName();
  }
}
