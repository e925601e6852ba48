/*
 * Reads the survey part of a structured survey session from JSON by mapping each JSON key to a
 * declared field of the survey model, and registers an instance in GlobalAutoGenDeserializerCache
 * when the class is initialized. The static block builds that key map by reflection, getField
 * looks keys up there before falling back to the superclass, and getJsonFields reports the keys of
 * both.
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

public class StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // Registration comes before the map is built; if a field lookup below then fails, the rethrown
    // exception makes class initialization fail.
    GlobalAutoGenDeserializerCache.register(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField throws when the model has no field of this name, so a renamed model field
      // shows up as soon as this class is loaded, not at the first parse.
      fieldsByKey.put("id", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class.getDeclaredField("id")));
      fieldsByKey.put("survey_flow", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class.getDeclaredField("surveyFlow")));
      fieldsByKey.put("name", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class.getDeclaredField("name")));
      // The map is public and shared by all instances, so it is wrapped to be read-only.
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set each call, so callers may change it; a null set from the superclass adds
   * nothing.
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
    // A key mapped here takes precedence over a superclass field of the same name.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelDeserializer() {
    init(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class);
  }
}
