/*
 * Maps the JSON keys of an edge's question node to fields of EdgesModel$NodeModel, so the
 * deserializer base can fill it. The static block registers an instance in
 * GlobalAutoGenDeserializerCache and then builds a six-entry table by reflection. getField checks
 * that table before the base class, and getJsonFields merges it with the base keys. The key set
 * matches the question fragment's, minus message.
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

public class StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds six entries and is read-only once built; a bad field name stops class initialization
   * through Throwables.propagate.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel.class, new StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModel_NodeModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField only finds fields declared on NodeModel itself, not inherited ones.
      fieldsByKey.put("allow_write_in_response", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("allowWriteInResponse")));
      fieldsByKey.put("body", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("body")));
      fieldsByKey.put("id", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("id")));
      fieldsByKey.put("question_class", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("questionClass")));
      // Names FBStructuredSurveyResponseOptionFragmentModel for the options, which is a different
      // class from the one the question fragment deserializer names for its response_options.
      fieldsByKey.put("response_options", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("responseOptions"), StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel.class));
      // Subquestion labels use the shared CommonGraphQL2Models text model, as in the question
      // fragment.
      fieldsByKey.put("subquestion_labels", FbJsonField.jsonField(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("subquestionLabels"), CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns the six keys plus any base keys; with a null base set the result has exactly six.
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

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Must name NodeModel, the class that the table reflects on.
   */
  public StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModel_NodeModelDeserializer() {
    init(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel.class);
  }
}
