/*
 * Reflective JSON mapping for the structured survey fragment model: initializing the class
 * registers a deserializer in the global cache and builds a table from JSON keys to model fields,
 * which getField checks before the superclass.
 */
package com.facebook.survey.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable after the static block; maps "name" to name and "structured_questions" to
   * structuredQuestions.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration happens first, so the constructor, and its init call, run before jsonFields is
    // assigned.
    GlobalAutoGenDeserializerCache.register(StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("name", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel.class.getDeclaredField("name")));
      // A renamed model field makes getDeclaredField throw; Throwables.propagate rethrows it
      // unchecked, and the class fails to initialize.
      fieldsByKey.put("structured_questions", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel.class.getDeclaredField("structuredQuestions")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set per call, so callers may change it; it unions the two own keys with
   * superclass keys when those are not null.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  /**
   * A key present here shadows the superclass mapping; only keys missing from this table fall
   * through to super.getField.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public StructuredSurveySessionFragmentsModels_StructuredSurveyFragmentModelDeserializer() {
    init(StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel.class);
  }
}
