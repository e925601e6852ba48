package com.facebook.graphql.executor.cache;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * GraphQL 缓存管理
 * 持有 GraphQL 内存、磁盘缓存
 */
@Singleton
public class GraphQLCacheManager {
  private final GraphQLMemoryCache memoryCache;
  private final GraphQLDiskCache diskCache;
  private final ListeningExecutorService executorService;

  /**
   * Singleton that holds the memory cache, the disk cache and the executor bound with the
   * DefaultExecutorService qualifier.
   */
  @Inject
  public GraphQLCacheManager(
      // Objects.
      GraphQLMemoryCache memoryCache,
      GraphQLDiskCache diskCache,

      // Executors.
      @DefaultExecutorService ListeningExecutorService executorService) {

    // Objects.
    this.memoryCache = memoryCache;
    this.diskCache = diskCache;

    // Executors.
    this.executorService = executorService;
  }

  public static GraphQLCacheManager getInstance(InjectorLike injector) {
    return injector.getInstance(GraphQLCacheManager.class);
  }

  /**
   * Drops, from memory and disk, every kept answer tagged with one of the tags (in memory: that
   * holds an object the tag names, as cache visitors report them).
   */
  public ListenableFuture<Void> clearByTags(final Set<String> tags) {
    return executorService.submit(new Callable<Void>() {
      @Override
      public Void call() {
        memoryCache.clearByTags(tags);
        diskCache.clearByTags(tags);
        return null;
      }
    });
  }

  /**
   * Keeps the request's answer but marks it stale in memory and on disk, so the next cached
   * read of it goes to the server.
   */
  public ListenableFuture<Void> refresh(final GraphQLRequest<?> request) {
    return executorService.submit(new Callable<Void>() {
      @Override
      public Void call() {
        memoryCache.markStale(request);
        diskCache.markStale(request);
        return null;
      }
    });
  }

  /** Drops the request's kept answer from memory and disk. */
  public ListenableFuture<Void> invalidate(final GraphQLRequest<?> request) {
    return executorService.submit(new Callable<Void>() {
      @Override
      public Void call() {
        memoryCache.remove(request);
        diskCache.remove(request);
        return null;
      }
    });
  }
}
