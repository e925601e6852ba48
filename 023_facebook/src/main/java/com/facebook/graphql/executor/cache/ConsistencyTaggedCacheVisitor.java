/*
 * Cache visitor that passes results through the consistency memory cache. Each model it sees,
 * alone or as a map value, is copied and the copy is overwritten with cached field values, so the
 * object passed in is not modified. Nulls, excluded objects and other values pass through as they
 * are. The cache's keys serve as this visitor's cache ids.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

/**
 * 一致性标签缓存访问者
 */
public class ConsistencyTaggedCacheVisitor implements CacheVisitor {
  private final GraphQLConsistencyMemoryCache memoryCache;
  private final Set<Object> excludedObjects;

  public ConsistencyTaggedCacheVisitor(
      GraphQLConsistencyMemoryCache memoryCache,
      Set<Object> excludedObjects) {
    this.memoryCache = memoryCache;
    this.excludedObjects = excludedObjects;
  }

  /**
   * 缓存访问
   */
  @Override
  public Object visit(Object object) {
    // Null and excluded objects come back as they are, with no copy and no cache update.
    if (object == null || excludedObjects.contains(object)) {
      return object;
    }
    if (object instanceof GraphQLVisitableModel) {
      GraphQLVisitableModel model = ModelHelper.copyModel((GraphQLVisitableModel) object);
      memoryCache.updateModel(model);
      return model;
    }
    if (object instanceof Map) {
      // Only model values are replaced; other values are copied unchanged.
      Map<?, ?> map = (Map<?, ?>) object;
      // A new map is built instead of writing into the input, so the caller's map is not altered.
      Map<Object, Object> newMap = Maps.newHashMap();
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        if (entry.getValue() instanceof GraphQLVisitableModel) {
          GraphQLVisitableModel model = ModelHelper.copyModel((GraphQLVisitableModel) entry.getValue());
          memoryCache.updateModel(model);
          newMap.put(entry.getKey(), model);
        } else {
          newMap.put(entry.getKey(), entry.getValue());
        }
      }
      return newMap;
    }

    return object;
  }

  @Override
  public Set<String> getCacheIds() {
    return memoryCache.getCachedKeys();
  }
}
