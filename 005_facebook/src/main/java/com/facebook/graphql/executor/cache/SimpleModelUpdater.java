/*
 * Rewrites fields of a GraphQL model tree with values taken from a consistency memory cache under
 * one key. Each path is a chain of field names from the root. update walks the paths depth by
 * depth and groups those that share a field, so each child model is visited once. At a path's last
 * name it reads the cached value, and subtrees that do not change keep their identity.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Map;

public class SimpleModelUpdater {
  private final ObjectMapper mapper;
  private final GraphQLConsistencyMemoryCache cache;
  private final String cacheKey;
  /**
   * Paths that share a prefix must sit next to each other, with shorter paths first. The grouping
   * and skipping in updateModel only compare neighbouring entries.
   */
  private final String[][] paths;
  private final boolean mutateInPlace;

  public SimpleModelUpdater(String[][] paths,
      String cacheKey,
      GraphQLConsistencyMemoryCache cache,
      boolean mutateInPlace,
      ObjectMapper mapper) {
    this.paths = paths;
    this.cacheKey = cacheKey;
    this.cache = cache;
    this.mutateInPlace = mutateInPlace;
    this.mapper = mapper;
  }

  /**
   * Works on paths[pathStart, pathEnd). All of these share their first pathDepth names and lead to
   * model. For paths {a,b},{a,c},{d} at depth 0, the group of two recurses into field a at depth
   * 1, and d is read from the cache.
   */
  private GraphQLVisitableModel updateModel(int pathStart, int pathEnd, int pathDepth, GraphQLVisitableModel model)
      throws CloneNotSupportedException, IllegalAccessException, IOException {
    Map<String, FbJsonField> deserializers = model.getJsonFields();

    // Skip paths that end at this depth.
    int i = pathStart;
    while (i < pathEnd && paths[i].length == pathDepth) {
      i++;
    }

    // When not mutating in place, false here makes the first change clone the model once. Later
    // changes in the same call then write to that clone, and the caller's model is left as it was.
    boolean cloned = mutateInPlace;

    while (i < pathEnd) {
      String fieldName = paths[i][pathDepth];

      // Group paths by the common field.
      int j = i + 1;
      while (j < pathEnd && fieldName.equals(paths[j][pathDepth])) {
        j++;
      }

      FbJsonField deserializer = deserializers.get(fieldName);
      if (deserializer != null) {
        Field f = deserializer.getField();
        f.setAccessible(true);

        Object oldValue = f.get(model);
        Object newValue;

        // If the group's first path ends at this field, only that path is read. Longer paths in
        // the same group are then not followed.
        if (paths[i].length == pathDepth + 1) {
          newValue = lookup(paths[i]);

          if (newValue != null) {
            if (newValue instanceof String) {
              newValue = convert(f, newValue);
            }
          } else {
            // A null from the cache leaves the field unchanged.
            newValue = oldValue;
          }
        } else {
          if (oldValue instanceof GraphQLVisitableModel) {
            GraphQLVisitableModel oldChild = (GraphQLVisitableModel) oldValue;
            GraphQLVisitableModel newChild = updateModel(i, j, pathDepth + 1, oldChild);
            newValue = newChild;
          } else {
            newValue = oldValue;
          }
        }

        if (oldValue != newValue) {
          if (!cloned) {
            model = (GraphQLVisitableModel) model.clone();
            cloned = true;
          }
          f.set(model, newValue);
        }
      }

      i = j;
    }

    return model;
  }

  public GraphQLVisitableModel update(GraphQLVisitableModel model)
      throws CloneNotSupportedException, IllegalAccessException, IOException {
    return updateModel(0, paths.length, 0, model);
  }
  
  /**
   * Turns a cached JSON string into the field's type. An ImmutableList field is read as an array
   * of its declared element type, which must be a plain class for the cast to succeed. A model
   * field is read as that model, and any other field gets the string itself.
   */
  private Object convert(Field f, Object value) throws IOException {
    JsonParser p = null;
    try {
      if (f.getType() == ImmutableList.class) {
        ParameterizedType t = (ParameterizedType) f.getGenericType();
        Class<?> c = (Class<?>) t.getActualTypeArguments()[0];

        p = mapper.getFactory().createParser((String) value);
        if (p.nextToken() != JsonToken.START_ARRAY) {
          throw new RuntimeException("Failed to parse array: START_ARRAY expected in " + value);
        }
        // Stepping past START_ARRAY puts the parser on the first element, so readValues reads
        // elements rather than the whole array.
        p.nextToken();

        return ImmutableList.copyOf(mapper.readValues(p, c));
      }

      if (GraphQLVisitableModel.class.isAssignableFrom(f.getType())) {
        p = mapper.getFactory().createParser((String) value);
        return mapper.readValue(p, f.getType());
      }

      return value;
    } finally {
      if (p != null && !p.isClosed()) {
        p.close();
      }
    }
  }

  private Object lookup(String[] path) {
    return cache.getValue(cacheKey, GraphQLConsistencyCacheVisitor.PATH_JOINER.join(path));
  }
}
