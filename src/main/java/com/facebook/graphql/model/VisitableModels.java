package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Visiting and field tables for the models whose generated base predates the visitor: their
 * child models are found among the instance fields, their JSON fields through the deserializer
 * named by their @JsonDeserialize annotation.
 */
final class VisitableModels {
  private static final ConcurrentMap<Class<?>, List<Field>> childFields =
      new ConcurrentHashMap<Class<?>, List<Field>>();
  private static final ConcurrentMap<Class<?>, Map<String, FbJsonField>> jsonFields =
      new ConcurrentHashMap<Class<?>, Map<String, FbJsonField>>();

  private VisitableModels() {}

  /**
   * Visits the model, then (when visitModel returns true) each child model and each visitable
   * element of a child list; afterVisitModel always follows.
   */
  static void accept(GraphQLVisitableModel model, GraphQLModelVisitor visitor) {
    if (visitor.visitModel(model)) {
      for (Field field : childFields(model.getClass())) {
        Object value;
        try {
          value = field.get(model);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
        if (value instanceof GraphQLVisitableModel) {
          ((GraphQLVisitableModel) value).accept(visitor);
        } else if (value instanceof Iterable) {
          for (Object item : (Iterable<?>) value) {
            if (item instanceof GraphQLVisitableModel) {
              ((GraphQLVisitableModel) item).accept(visitor);
            }
          }
        }
      }
    }
    visitor.afterVisitModel(model);
  }

  /**
   * The JSON key to field table of the model class; empty when the class names no deserializer.
   */
  static Map<String, FbJsonField> jsonFields(Class<?> modelClass) {
    Map<String, FbJsonField> fields = jsonFields.get(modelClass);
    if (fields == null) {
      fields = Collections.unmodifiableMap(readJsonFields(modelClass));
      jsonFields.putIfAbsent(modelClass, fields);
    }
    return fields;
  }

  private static List<Field> childFields(Class<?> modelClass) {
    List<Field> fields = childFields.get(modelClass);
    if (fields == null) {
      fields = new ArrayList<Field>();
      for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          int modifiers = field.getModifiers();
          if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
              || field.getType().isPrimitive() || field.getType() == String.class) {
            continue;
          }
          // Only declared model and list fields hold children; a back link (an Object or a
          // parent interface) would lead the visit in circles.
          if (GraphQLVisitableModel.class.isAssignableFrom(field.getType())
              || Iterable.class.isAssignableFrom(field.getType())) {
            field.setAccessible(true);
            fields.add(field);
          }
        }
      }
      childFields.putIfAbsent(modelClass, fields);
    }
    return fields;
  }

  @SuppressWarnings("unchecked")
  private static Map<String, FbJsonField> readJsonFields(Class<?> modelClass) {
    Map<String, FbJsonField> fields = new HashMap<String, FbJsonField>();
    JsonDeserialize annotation = modelClass.getAnnotation(JsonDeserialize.class);
    if (annotation == null || !FbJsonDeserializer.class.isAssignableFrom(annotation.using())) {
      return fields;
    }
    try {
      Class<?> deserializerClass = annotation.using();
      FbJsonDeserializer deserializer = (FbJsonDeserializer) deserializerClass.newInstance();
      Method names = deserializerClass.getMethod("getJsonFields");
      Set<String> keys = (Set<String>) names.invoke(null);
      if (keys != null) {
        for (String key : keys) {
          FbJsonField field = deserializer.getField(key);
          if (field != null) {
            fields.put(key, field);
          }
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot read the JSON fields of " + modelClass.getName(), e);
    }
    return fields;
  }
}
