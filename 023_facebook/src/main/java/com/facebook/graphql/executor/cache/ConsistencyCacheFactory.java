/*
 * Builds consistency memory caches that all share one injected config, disk cache and object
 * mapper, either empty or filled from disk for a chosen set of keys.
 */
package com.facebook.graphql.executor.cache;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Set;

import javax.inject.Inject;

/**
 * 一致性缓存工厂
 * 创建内存缓存
 */
public class ConsistencyCacheFactory {
  private final ConsistencyConfig consistencyConfig;
  private final GraphQLDiskCache diskCache;
  private final ObjectMapper objectMapper;

  @Inject
  public ConsistencyCacheFactory(
      ConsistencyConfig consistencyConfig,
      GraphQLDiskCache diskCache,
      ObjectMapper objectMapper) {
    this.consistencyConfig = consistencyConfig;
    this.diskCache = diskCache;
    this.objectMapper = objectMapper;
  }

  /**
   * 根据指定的 key 创建内存缓存
   */
  public GraphQLConsistencyMemoryCache createMemoryCacheForKeys(Set<String> keys) {
    // The new cache takes its map from the disk cache's loaded records for these keys, so it
    // starts filled rather than empty.
    return new GraphQLConsistencyMemoryCache(consistencyConfig, diskCache, objectMapper, keys);
  }

  /**
   * 创建内存缓存
   */
  public GraphQLConsistencyMemoryCache createMemoryCache() {
    return new GraphQLConsistencyMemoryCache(consistencyConfig, diskCache, objectMapper);
  }
}
