/*
 * Registers a JSON deserializer for the add-comment model and maps the JSON keys "comment" and
 * "feedback" onto the model's fields of the same names, which it finds by reflection when the
 * class is initialized. Key lookups try this table first and then fall back to the base
 * deserializer, and the listed key set joins both.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommentsServiceModels_AddCommentModelDeserializer extends FbJsonDeserializer {
  /**
   * Filled once in the static block and then wrapped read-only, so any later put throws
   * UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(CommentsServiceModels$AddCommentModel.class, new CommentsServiceModels_AddCommentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("comment", FbJsonField.jsonField(CommentsServiceModels$AddCommentModel.class.getDeclaredField("comment")));
      fieldsByKey.put("feedback", FbJsonField.jsonField(CommentsServiceModels$AddCommentModel.class.getDeclaredField("feedback")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // getDeclaredField throws if a model field is renamed. Rethrowing it unchecked makes the
      // class fail to initialize rather than run with a partial table.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommentsServiceModels_AddCommentModelDeserializer() {
    init(CommentsServiceModels$AddCommentModel.class);
  }
}
