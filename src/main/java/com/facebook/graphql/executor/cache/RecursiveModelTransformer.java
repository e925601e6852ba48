package com.facebook.graphql.executor.cache;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Applies a transform to every model of one class found in a tree of models (through their JSON
 * fields and lists). A model whose children changed is replaced by a copy holding the new
 * children, so the models handed in stay as they were; with in-place updates the parent's field
 * is set directly instead.
 */
public class RecursiveModelTransformer<T> {

  /**
   * The change to make to each model of the transformer's class; returns the model to keep in
   * its place (the same instance when nothing changes).
   */
  public interface Transform<T> {
    @Nullable
    Object apply(@Nullable Object input);
  }

  private final Class<T> modelClass;
  private final Transform<T> transform;
  private final boolean copyOnWrite;

  public RecursiveModelTransformer(Class<T> modelClass, Transform<T> transform) {
    this(modelClass, transform, true);
  }

  /**
   * @param copyOnWrite whether a changed parent is copied (true) or updated in place (false)
   */
  public RecursiveModelTransformer(
      Class<T> modelClass, Transform<T> transform, @Nullable Boolean copyOnWrite) {
    this.modelClass = modelClass;
    this.transform = transform;
    this.copyOnWrite = copyOnWrite == null || copyOnWrite;
  }

  /**
   * Returns the value with every model of the class transformed; the same instance when nothing
   * changed.
   */
  @SuppressWarnings("unchecked")
  public <M> M transform(M value) {
    return (M) transformValue(value, new IdentityHashMap<Object, Object>());
  }

  private Object transformValue(@Nullable Object value, Map<Object, Object> done) {
    if (value == null) {
      return null;
    }
    if (done.containsKey(value)) {
      return done.get(value);
    }
    Object result = value;
    if (value instanceof List) {
      result = transformList((List<?>) value, done);
    } else if (value instanceof GraphQLVisitableModel) {
      // Guards against cycles: a model met again while its own children are walked stays as is.
      done.put(value, value);
      result = transformChildren((GraphQLVisitableModel) value, done);
      if (modelClass.isInstance(result)) {
        result = transform.apply(result);
      }
    } else if (modelClass.isInstance(value)) {
      result = transform.apply(value);
    }
    done.put(value, result);
    return result;
  }

  private Object transformList(List<?> list, Map<Object, Object> done) {
    boolean changed = false;
    ImmutableList.Builder<Object> builder = ImmutableList.builder();
    for (Object item : list) {
      Object newItem = transformValue(item, done);
      changed |= newItem != item;
      if (newItem != null) {
        builder.add(newItem);
      }
    }
    return changed ? builder.build() : list;
  }

  private Object transformChildren(GraphQLVisitableModel model, Map<Object, Object> done) {
    Map<String, FbJsonField> fields;
    try {
      fields = model.getJsonFields();
    } catch (RuntimeException e) {
      return model;
    }
    if (fields == null) {
      return model;
    }
    GraphQLVisitableModel copy = null;
    for (FbJsonField jsonField : fields.values()) {
      Field field = jsonField.getField();
      if (field == null
          || Modifier.isStatic(field.getModifiers())
          || field.getType().isPrimitive()) {
        continue;
      }
      try {
        field.setAccessible(true);
        Object child = field.get(model);
        if (!(child instanceof GraphQLVisitableModel) && !(child instanceof List)
            && !modelClass.isInstance(child)) {
          continue;
        }
        Object newChild = transformValue(child, done);
        if (newChild == child) {
          continue;
        }
        if (copyOnWrite) {
          copy = ModelHelper.ensureCopy(copy, model);
          field.set(copy, newChild);
        } else {
          field.set(model, newChild);
        }
      } catch (IllegalAccessException e) {
        throw new IllegalStateException("Cannot transform field " + field, e);
      }
    }
    return copy != null ? copy : model;
  }
}
