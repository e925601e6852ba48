/*
 * Maps intro_text, session_blob and survey to fields of a StructuredSurveySessionFragmentModel, so
 * the deserializer base can fill it. The static block registers an instance in
 * GlobalAutoGenDeserializerCache and then builds the three-entry table by reflection. getField
 * checks that table before the base class.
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

public class StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds three entries and is read-only after the static block.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // A missing Java field makes getDeclaredField throw, and the class then fails to initialize.
      fieldsByKey.put("intro_text", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class.getDeclaredField("introText")));
      fieldsByKey.put("session_blob", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class.getDeclaredField("sessionBlob")));
      // survey passes no extra model class, unlike the response_options and edges entries in the
      // other deserializers.
      fieldsByKey.put("survey", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class.getDeclaredField("survey")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns the three keys plus any base keys; a null base set adds nothing.
   */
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
    // Local keys win over base keys of the same name.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Must name the same class that the table reflects on.
   */
  public StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelDeserializer() {
    init(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel.class);
  }
}
