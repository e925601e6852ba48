/*
 * Holds consistency values in a two-level map. cacheModel walks a model to fill the map, and
 * updateModel walks a model to overwrite its fields from the map. persist hands the whole map to
 * the disk cache. The second constructor starts from records loaded by the disk cache instead of
 * an empty map. Both model walks run synchronized on this cache.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

/**
 * GraphQL 内存缓存 包含：id - 字段名称 - 字段值
 * 表现为 记录 - 字段 - 值
 */
public class GraphQLConsistencyMemoryCache {
  /**
   * 一致性配置
   */
  private final ConsistencyConfig consistencyConfig;
  private final GraphQLDiskCache diskCache;
  private final ObjectMapper objectMapper;

  /**
   * record, field, value
   */
  private final Map<String, Map<String, Object>> cache;

  public GraphQLConsistencyMemoryCache(
      ConsistencyConfig consistencyConfig,
      GraphQLDiskCache diskCache,
      ObjectMapper objectMapper) {
    this.consistencyConfig = consistencyConfig;
    this.diskCache = diskCache;
    this.objectMapper = objectMapper;

    this.cache = Maps.newHashMap();
  }

  public GraphQLConsistencyMemoryCache(
      ConsistencyConfig consistencyConfig,
      GraphQLDiskCache diskCache,
      ObjectMapper objectMapper,
      Set<String> toLoad) {
    this.consistencyConfig = consistencyConfig;
    this.diskCache = diskCache;
    this.objectMapper = objectMapper;

    // The map comes directly from the disk cache, holding whatever records it returns for the keys
    // in toLoad.
    this.cache = this.diskCache.loadConsistencyData(toLoad);
  }

  public boolean isCacheEmpty() {
    return cache.isEmpty();
  }

  /**
   * 缓存模型
   */
  public synchronized boolean cacheModel(GraphQLVisitableModel modelToCache) {
    GraphQLConsistencyCacheVisitor visitor =
        new GraphQLConsistencyCacheVisitor(
            this,
            consistencyConfig,
            objectMapper);
    modelToCache.accept(visitor);
    return visitor.changed;
  }

  /**
   * 缓存一组模型对象
   */
  public synchronized boolean cacheModelValues(Map<String, Object> values) {
    boolean modelsChanged = false;
    for (Map.Entry<String, Object> entry : values.entrySet()) {
      // The model test sits left of the OR, so cacheModel still runs for every non-null model even
      // after an earlier entry has already set the flag.
      modelsChanged = (entry.getValue() != null
          && entry.getValue() instanceof GraphQLVisitableModel
          && cacheModel((GraphQLVisitableModel) entry.getValue()))
          || modelsChanged;
    }
    return modelsChanged;
  }

  /**
   * 使用缓存的值对模型进行更新
   */
  public synchronized boolean updateModel(GraphQLVisitableModel model) {
    GraphQLConsistencyModelUpdater updater = new GraphQLConsistencyModelUpdater(this, consistencyConfig, objectMapper);
    model.accept(updater);
    return updater.changed;
  }

  /**
   * 向一致性内存缓存器中放置一条值数据
   */
  public boolean putValue(String typeName, String path, Object value) {
    // Nulls are never stored, so a null from getValue always means there is no entry. Any non-null
    // value replaces the old one and returns true.
    if (value == null) {
      return false;
    }
    Map<String, Object> record = cache.get(typeName);
    if (record == null) {
      record = Maps.newHashMap();
      cache.put(typeName, record);
    }
    record.put(path, value);
    return true;
  }

  /**
   * 获取值 通过 ID 和字段名称
   */
  public Object getValue(String typeName, String path) {
    if (cache.containsKey(typeName)) {
      Map<String, Object> typeCache = cache.get(typeName);
      return typeCache.get(path);
    } else {
      // No object with this ID.
      return null;
    }
  }

  /**
   * 持久缓存
   * 若内存缓存不为空 完成持久化
   */
  public void persist() {
    // An empty map writes nothing, leaving what the disk cache already holds.
    if (!cache.isEmpty()) {
      diskCache.saveConsistencyData(cache);
    }
  }

  /**
   * 获取缓存的所有键
   * @return 一致性内存缓存中的所有 ID
   */
  public Set<String> getCachedKeys() {
    return cache.keySet();
  }

  /**
   * 创建标签访问者
   */
  public ConsistencyTaggedCacheVisitor createTaggedVisitor(Set<Object> immutableModels) {
    return new ConsistencyTaggedCacheVisitor(this, immutableModels);
  }
}
