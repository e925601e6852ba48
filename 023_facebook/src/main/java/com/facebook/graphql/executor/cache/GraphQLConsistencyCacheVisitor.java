/*
 * Walks a model and copies each consistency-tracked field it reaches into the memory cache. A
 * public flag records whether any write happened. The base visitor decides which fields are
 * reported and supplies their type name and path. Scalars and plain lists are stored as they are,
 * while lists of models are stored as JSON text. The model updater later reads that text back.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Throwables;

import java.util.List;

/**
 * GraphQL 一致性缓存访问者
 * 将模型中的相关字段值存入缓存，模型列表序列化为 Json 后存入
 */
public class GraphQLConsistencyCacheVisitor extends IdScalarPathTrackingVisitor {
  /**
   * Starts false and becomes true once any put succeeds. putValue returns false only for a null
   * value, so this marks that a write happened, not that a stored value changed.
   */
  public boolean changed;

  private final GraphQLConsistencyMemoryCache memoryCache;
  private final ObjectMapper objectMapper;

  public GraphQLConsistencyCacheVisitor(
      GraphQLConsistencyMemoryCache memoryCache,
      ConsistencyConfig config,
      ObjectMapper objectMapper) {
    super(config);
    this.memoryCache = memoryCache;
    this.objectMapper = objectMapper;
    this.changed = false;
  }

  @Override
  protected void onScalar(
      String tailPathPart,
      String tailConcretePathPart,
      GraphQLVisitableModel model,
      String typeName,
      String path,
      Object value) {
    boolean memoryChanged = memoryCache.putValue(typeName, path, value);
    changed = changed || memoryChanged;
  }

  @Override
  protected void onList(
      String tailPathPart,
      String tailConcretePathPart,
      GraphQLVisitableModel model,
      String typeName,
      String path,
      List<?> value) {
    boolean memoryChanged = memoryCache.putValue(typeName, path, value);
    changed = changed || memoryChanged;
  }

  @Override
  protected void onModelList(
      String tailPathPart,
      String tailConcretePathPart,
      GraphQLVisitableModel model,
      String typeName,
      String path,
      List<GraphQLVisitableModel> value) {
    try {
      boolean memoryChanged = memoryCache.putValue(
          typeName,
          path,
          objectMapper.writeValueAsString(value));
      changed = changed || memoryChanged;
    } catch (JsonProcessingException e) {
      throw Throwables.propagate(e);
    }
  }
}
