/*
 * Walks a model and overwrites each consistency-tracked field with the value held in the memory
 * cache. The private field is set by reflection through the model's JSON field map. Scalars and
 * plain lists share one path, which writes only when the cached value differs by equals. Lists of
 * models are parsed back from their cached JSON text into an immutable list of the field's
 * declared element type. The public flag tells the caller whether any field was rewritten.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.List;

public class GraphQLConsistencyModelUpdater extends IdScalarPathTrackingVisitor {
  public boolean changed = false;

  private final GraphQLConsistencyMemoryCache memoryCache;
  private final ObjectMapper objectMapper;

  public GraphQLConsistencyModelUpdater(
      GraphQLConsistencyMemoryCache memoryCache,
      ConsistencyConfig config,
      ObjectMapper objectMapper) {
    super(config);
    this.memoryCache = memoryCache;
    this.objectMapper = objectMapper;
  }

  @Override
  protected void onScalar(
      String tailPathPart,
      String tailConcretePathPart,
      GraphQLVisitableModel model,
      String typeName,
      String path,
      Object memoryRepresentation) {
    Object memoryValue = memoryCache.getValue(typeName, path);
    if (model != null
        && memoryValue != null
        && !memoryValue.equals(memoryRepresentation)) {
      try {
        // tailPathPart must name an entry in the model's JSON field map, or the get returns null
        // and this line throws.
        Field field =
            model.getJsonFields().get(tailPathPart).getField();
        // The backing field may be private, so access is opened before the write.
        field.setAccessible(true);
        field.set(model, memoryValue);
        changed = true;
      } catch (IllegalAccessException e) {
        throw Throwables.propagate(e);
      }
    }
  }

  @Override
  protected void onList(
      String tailPathPart,
      String tailConcretePathPart,
      GraphQLVisitableModel model,
      String typeName,
      String path,
      List<?> memoryRepresentation) {
    onScalar(
        tailPathPart,
        tailConcretePathPart,
        model,
        typeName,
        path,
        memoryRepresentation);
  }

  @Override
  protected void onModelList(
      String tailPathPart,
      String tailConcretePathPart,
      GraphQLVisitableModel model,
      String typeName,
      String path,
      List<GraphQLVisitableModel> memoryRepresentation) {
    String memoryValue = (String) memoryCache.getValue(typeName, path);
    if (memoryValue != null) {
      try {
        Field field =
            model.getJsonFields().get(tailPathPart).getField();
        // The element class is read from the field's generic type; a field declared as a list of
        // some model class yields that class, and readValues builds each element as it.
        Class<?> listElementClass = (Class<?>) ((ParameterizedType) field.getGenericType())
          .getActualTypeArguments()[0];
        JsonParser jsonParser = objectMapper.getFactory().createParser(memoryValue);
        if (jsonParser.nextToken() != JsonToken.START_ARRAY) {
          throw new RuntimeException(
              "Failed to parse array, expecting start array but was " + memoryValue);
        }
        // Steps past the opening bracket so readValues starts on the first element.
        jsonParser.nextToken();
        ImmutableList<?> parsedValue = ImmutableList.copyOf(objectMapper.readValues(jsonParser, listElementClass));
        field.setAccessible(true);
        // The field is written without comparing it to the current value, so any cached entry sets
        // changed to true.
        field.set(model, parsedValue);
        changed = true;
      } catch (IllegalAccessException e) {
        throw Throwables.propagate(e);
      } catch (JsonParseException e) {
        throw Throwables.propagate(e);
      } catch (IOException e) {
        throw Throwables.propagate(e);
      }
    }
  }
}
