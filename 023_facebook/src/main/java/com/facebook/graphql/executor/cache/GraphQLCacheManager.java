package com.facebook.graphql.executor.cache;

import com.facebook.common.executors.DefaultExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;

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
}
