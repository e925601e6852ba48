/*
 * Lets the deserializer base fill a StructuredSurveyQuestionFragmentModel from JSON by mapping
 * each snake_case key to a Java field. The static block registers an instance in
 * GlobalAutoGenDeserializerCache and then builds the seven-entry table. getField looks in that
 * table before the base class, and getJsonFields merges both key sets.
 */
package com.facebook.survey.graphql;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only once the static block finishes; if the build throws, the class fails to initialize
   * instead of holding a partial table.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each key must match the key the matching serializer writes, so the value is read back into
      // the same field.
      fieldsByKey.put("id", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("allow_write_in_response", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class.getDeclaredField("allowWriteInResponse")));
      fieldsByKey.put("question_class", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class.getDeclaredField("questionClass")));
      fieldsByKey.put("body", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class.getDeclaredField("body")));
      fieldsByKey.put("message", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class.getDeclaredField("message")));
      // This entry and subquestion_labels also pass a model class for the field's contents.
      // StructuredSurveyResponseOptionFragmentModel has its own deserializer registered in the
      // same cache.
      fieldsByKey.put("response_options", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class.getDeclaredField("responseOptions"), StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel.class));
      fieldsByKey.put("subquestion_labels", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class.getDeclaredField("subquestionLabels"), CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns the seven keys here plus any keys the base returns; a null base set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Local keys shadow base keys of the same name, and any other name is resolved by the base
    // class.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Must name the same model class that the table reflects on.
   */
  public StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelDeserializer() {
    init(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel.class);
  }
}
