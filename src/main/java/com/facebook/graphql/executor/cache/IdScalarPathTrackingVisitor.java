/*
 * Walks a model tree by reflection over each model's JSON fields and hands every field the
 * consistency config accepts to one of three subclass callbacks. The nearest ancestor with an id
 * and a path list are carried down the recursion. Meeting a node with an id starts a new path, and
 * every other field name is pushed before its value is handled and popped after. A field is
 * checked only when the model itself or one of its ancestors has an id.
 */
package com.facebook.graphql.executor.cache;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.base.Joiner;
import com.google.common.base.Throwables;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks a model tree and reports each field that the consistency config names: its path from
 * the nearest enclosing node with an id (for example "likers.count" below a Feedback), that id,
 * and the model holding the field. Scalars, plain lists and lists of models are reported apart.
 */
public abstract class IdScalarPathTrackingVisitor extends GraphQLModelVisitor {
  public static final Joiner PATH_JOINER = Joiner.on('.');

  private final ConsistencyConfig config;
  /**
   * Keyed by identity and never cleared, so a model is walked at most once over the visitor's
   * life, even across visitModel calls; this also stops cycles.
   */
  private final Map<Object, Boolean> visited = new IdentityHashMap<Object, Boolean>();

  protected IdScalarPathTrackingVisitor(ConsistencyConfig config) {
    this.config = config;
  }

  /**
   * Walks the whole subtree itself, so the model's own traversal is not needed.
   */
  @Override
  public boolean visitModel(GraphQLVisitableModel model) {
    walk(model, null, null, new ArrayList<String>());
    return false;
  }

  protected abstract void onScalar(
      String tailPathPart,
      String tailConcretePathPart,
      GraphQLVisitableModel model,
      String typeName,
      String path,
      Object value);

  protected abstract void onList(
      String tailPathPart,
      String tailConcretePathPart,
      GraphQLVisitableModel model,
      String typeName,
      String path,
      List<?> value);

  protected abstract void onModelList(
      String tailPathPart,
      String tailConcretePathPart,
      GraphQLVisitableModel model,
      String typeName,
      String path,
      List<GraphQLVisitableModel> value);

  @SuppressWarnings("unchecked")
  private void walk(
      GraphQLVisitableModel model, String rootId, String rootType, List<String> path) {
    if (visited.put(model, Boolean.TRUE) != null) {
      return;
    }
    // A node with a non-null id becomes the new root. Its fields get paths relative to it in a
    // fresh list, so the parent's list is left as it was.
    if (model instanceof GraphQLPersistableNode
        && ((GraphQLPersistableNode) model).getId() != null) {
      rootId = ((GraphQLPersistableNode) model).getId();
      rootType = model.getModelObjectType().name();
      path = new ArrayList<String>();
    }
    Map<String, FbJsonField> fields = model.getJsonFields();
    if (fields == null) {
      return;
    }
    for (Map.Entry<String, FbJsonField> entry : fields.entrySet()) {
      Field field = entry.getValue().getField();
      if (field == null || Modifier.isStatic(field.getModifiers())) {
        continue;
      }
      String name = entry.getKey();
      Object value;
      try {
        field.setAccessible(true);
        value = field.get(model);
      } catch (IllegalAccessException e) {
        throw Throwables.propagate(e);
      }
      path.add(name);
      try {
        // A model field is only recursed into; it is never reported itself.
        if (GraphQLVisitableModel.class.isAssignableFrom(field.getType())) {
          if (value != null) {
            walk((GraphQLVisitableModel) value, rootId, rootType, path);
          }
          continue;
        }
        boolean isList = List.class.isAssignableFrom(field.getType());
        if (isList && value != null) {
          // The model items of a list are walked before the list itself is checked, and each item
          // sees the list's field name as its last path part.
          for (Object item : (List<?>) value) {
            if (item instanceof GraphQLVisitableModel) {
              walk((GraphQLVisitableModel) item, rootId, rootType, path);
            }
          }
        }
        // Config keys are the root type, a dot and the path. A field count under a field feedback
        // that has no id, below a node of type T, is checked as T.feedback.count.
        if (rootId == null || !config.isConsistentField(rootType + "." + PATH_JOINER.join(path))) {
          continue;
        }
        String fieldPath = PATH_JOINER.join(path);
        if (!isList) {
          // The fourth argument is the root id. A scalar is reported even when its value is null,
          // and so is a null plain list below.
          onScalar(name, field.getName(), model, rootId, fieldPath, value);
        } else if (isModelList(field)) {
          // A missing list is left out: its cached form is the list's JSON.
          if (value == null) {
            continue;
          }
          onModelList(name, field.getName(), model, rootId, fieldPath,
              (List<GraphQLVisitableModel>) value);
        } else {
          onList(name, field.getName(), model, rootId, fieldPath, (List<?>) value);
        }
      } finally {
        // Popping in finally restores the path for the next field after every continue and
        // exception.
        path.remove(path.size() - 1);
      }
    }
  }

  private static boolean isModelList(Field field) {
    // Decides by the declared element type, not by the items, so a raw or wildcard list goes to
    // onList.
    Type type = field.getGenericType();
    if (!(type instanceof ParameterizedType)) {
      return false;
    }
    Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
    return element instanceof Class
        && GraphQLVisitableModel.class.isAssignableFrom((Class<?>) element);
  }
}
