/*
 * Resolves survey-question JSON keys through a nine-entry table of reflected
 * GeneratedGraphQLStructuredSurveyQuestion fields and passes unknown keys to the
 * FbJsonDeserializer base. getJsonFields reports the union of both, and the table is stored under
 * the upper-case name JSON_FIELDS.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLStructuredSurveyQuestion to the fields of GeneratedGraphQLStructuredSurveyQuestion. Loading the class registers one
 * shared instance.
 */
public class GraphQLStructuredSurveyQuestionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> JSON_FIELDS;

  static {
    // Registration comes before the table is built, so JSON_FIELDS is still unassigned while the
    // constructor runs.
    GlobalAutoGenDeserializerCache.register(GraphQLStructuredSurveyQuestion.class, new GraphQLStructuredSurveyQuestionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // allow_write_in_response maps to allowWriteInResponse. Each entry pairs a snake-case key
      // with its camel-case field.
      fields.put("allow_write_in_response", FbJsonField.jsonField(GeneratedGraphQLStructuredSurveyQuestion.class.getDeclaredField("allowWriteInResponse")));
      fields.put("body", FbJsonField.jsonField(GeneratedGraphQLStructuredSurveyQuestion.class.getDeclaredField("body")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLStructuredSurveyQuestion.class.getDeclaredField("id")));
      fields.put("message", FbJsonField.jsonField(GeneratedGraphQLStructuredSurveyQuestion.class.getDeclaredField("message")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLStructuredSurveyQuestion.class.getDeclaredField("name")));
      fields.put("question_class", FbJsonField.jsonField(GeneratedGraphQLStructuredSurveyQuestion.class.getDeclaredField("questionClass")));
      fields.put("response_options", FbJsonField.jsonField(GeneratedGraphQLStructuredSurveyQuestion.class.getDeclaredField("responseOptions")));
      fields.put("subquestion_labels", FbJsonField.jsonField(GeneratedGraphQLStructuredSurveyQuestion.class.getDeclaredField("subquestionLabels")));
      // Here too, the key url is bound to the field urlString.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLStructuredSurveyQuestion.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // getDeclaredField fails on a renamed or removed field. Rethrowing unchecked from the static
      // block makes the class unusable instead of half-built.
      throw Throwables.propagate(e);
    }
    // The unmodifiable view is the only reference kept, so the table cannot change after this
    // line.
    JSON_FIELDS = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = JSON_FIELDS.get(fieldName);
    // For example, body resolves here, while any key outside the nine is answered by the base
    // class.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(JSON_FIELDS.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLStructuredSurveyQuestionDeserializer() {
    init(GraphQLStructuredSurveyQuestion.class);
  }
}
