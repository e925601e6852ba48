/*
 * Registers a JSON deserializer for ConvertibleFeedbackFieldsModel and maps each JSON key to the
 * model field it fills, for example can_viewer_like to canViewerLike. The static block runs once
 * when the class loads: it registers an instance in the global cache, then builds the key-to-field
 * map by reflection and makes it read-only. getField looks a key up in this map first and falls
 * back to the superclass. getJsonFields reports the union of both key sets.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only after the static block. It is filled by reflection, one entry per model field.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration runs before the field map below is built.
    GlobalAutoGenDeserializerCache.register(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // getDeclaredField throws if the model field is renamed or removed. The catch below rethrows
      // that unchecked, so loading this class fails.
      fields.put("id", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getDeclaredField("id")));
      fields.put("can_viewer_like", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getDeclaredField("canViewerLike")));
      fields.put("can_viewer_comment", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getDeclaredField("canViewerComment")));
      fields.put("can_viewer_share", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getDeclaredField("canViewerShare")));
      fields.put("does_viewer_like", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getDeclaredField("doesViewerLike")));
      fields.put("summary", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getDeclaredField("summary")));
      fields.put("comments", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getDeclaredField("comments")));
      fields.put("top_level_comments", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getDeclaredField("topLevelComments")));
      fields.put("likers", FbJsonField.jsonField(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class.getDeclaredField("likers")));
      // Wrapped so callers cannot add or remove mappings.
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Throwables.propagate rethrows runtime exceptions as they are and wraps checked ones, such
      // as NoSuchFieldException, in a RuntimeException. Thrown from a static initializer, this
      // surfaces as an ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    // Returns a new set on each call, so callers may change it without affecting the map.
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // The superclass's key set may be null. In that case only this model's nine keys are returned.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys in this map take precedence over any key of the same name that the superclass handles.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModelDeserializer() {
    init(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel.class);
  }
}
