package com.facebook.graphql.modelutil;

import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Copy-on-write helpers for models that a mutating visitor rewrites: the first change makes a
 * shallow copy of the model, and every later change goes to that same copy.
 */
public class ModelHelper {

  private ModelHelper() {
  }

  /**
   * {@code copy} if one was made already, else a new shallow copy of {@code model}.
   */
  public static GraphQLVisitableModel ensureCopy(
      @Nullable GraphQLVisitableModel copy, GraphQLVisitableModel model) {
    return copy != null ? copy : copyModel(model);
  }

  /**
   * A shallow copy of the model (its clone): the copy's fields can be replaced without touching
   * the original.
   */
  public static GraphQLVisitableModel copyModel(GraphQLVisitableModel model) {
    try {
      return (GraphQLVisitableModel) model.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException("model cannot be copied: " + model.getClass(), e);
    }
  }

  /**
   * Visits each model of the list. Null when the visitor returned every element unchanged (the
   * list can stay shared); else a builder holding the list with the visitor's replacements.
   */
  @Nullable
  public static ImmutableList.Builder visitList(
      @Nullable List<?> list, GraphQLModelMutatingVisitor visitor) {
    if (list == null) {
      return null;
    }
    boolean changed = false;
    ImmutableList.Builder<Object> builder = ImmutableList.builder();
    for (Object item : list) {
      Object visited = item;
      if (item instanceof GraphQLVisitableModel) {
        visited = visitor.visitModel((GraphQLVisitableModel) item);
      }
      if (visited != item) {
        changed = true;
      }
      if (visited != null) {
        builder.add(visited);
      }
    }
    return changed ? builder : null;
  }

  /**
   * Reads a model of another class from the JSON that {@code model} writes.
   */
  public static <T> T convertToModel(ObjectMapper objectMapper, Object model, Class<T> modelClass)
      throws IOException {
    return objectMapper.readValue(objectMapper.writeValueAsString(model), modelClass);
  }
}
