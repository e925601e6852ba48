/*
 * Resolves survey JSON keys through an eight-entry table of reflected
 * GeneratedGraphQLStructuredSurvey fields and falls back to the FbJsonDeserializer base for any
 * other key. Here the table is named JSON_FIELDS, while the other deserializers in this package
 * use the lower-case name jsonFields. Code that reaches for it by name must use this spelling.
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
 * Maps the JSON keys of GraphQLStructuredSurvey to the fields of GeneratedGraphQLStructuredSurvey. Loading the class registers one
 * shared instance.
 */
public class GraphQLStructuredSurveyDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> JSON_FIELDS;

  static {
    // The instance is created and registered before JSON_FIELDS is assigned, so the constructor's
    // init call runs while the table is still unset.
    GlobalAutoGenDeserializerCache.register(GraphQLStructuredSurvey.class, new GraphQLStructuredSurveyDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("first_question", FbJsonField.jsonField(GeneratedGraphQLStructuredSurvey.class.getDeclaredField("firstQuestion")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLStructuredSurvey.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLStructuredSurvey.class.getDeclaredField("name")));
      fields.put("owner", FbJsonField.jsonField(GeneratedGraphQLStructuredSurvey.class.getDeclaredField("owner")));
      fields.put("questions", FbJsonField.jsonField(GeneratedGraphQLStructuredSurvey.class.getDeclaredField("questions")));
      fields.put("structured_questions", FbJsonField.jsonField(GeneratedGraphQLStructuredSurvey.class.getDeclaredField("structuredQuestions")));
      fields.put("survey_flow_type", FbJsonField.jsonField(GeneratedGraphQLStructuredSurvey.class.getDeclaredField("surveyFlowType")));
      // The key url maps to the field urlString, so the JSON and Java names differ by more than
      // case.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLStructuredSurvey.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // Any reflection failure becomes an unchecked exception that stops class initialization.
      throw Throwables.propagate(e);
    }
    JSON_FIELDS = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = JSON_FIELDS.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    // Adds the local keys first, then the base set if it is non-null. A HashSet keeps only one
    // copy of any key that both contain.
    allFields.addAll(JSON_FIELDS.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLStructuredSurveyDeserializer() {
    init(GraphQLStructuredSurvey.class);
  }
}
