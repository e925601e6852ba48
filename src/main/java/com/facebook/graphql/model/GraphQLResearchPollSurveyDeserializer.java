/*
 * Resolves JSON keys for GraphQLResearchPollSurvey against five fields of
 * GeneratedGraphQLResearchPollSurvey and registers one instance in GlobalAutoGenDeserializerCache
 * when loaded. The same unmodifiable table is exposed as both jsonFields and FIELDS, and getField
 * checks it before FbJsonDeserializer. The actor field filled here is what
 * GraphQLResearchPollFeedUnit.getOwner reads from its poll.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLResearchPollSurvey to the fields GeneratedGraphQLResearchPollSurvey declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLResearchPollSurveyDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLResearchPollSurvey.class, new GraphQLResearchPollSurveyDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("actor", FbJsonField.jsonField(GeneratedGraphQLResearchPollSurvey.class.getDeclaredField("actor")));
      fields.put("first_question", FbJsonField.jsonField(GeneratedGraphQLResearchPollSurvey.class.getDeclaredField("firstQuestion")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLResearchPollSurvey.class.getDeclaredField("id")));
      // This is the only entry that also passes a class,
      // GraphQLResearchPollMultipleChoiceQuestion, alongside the reflected field.
      fields.put("questions", FbJsonField.jsonField(GeneratedGraphQLResearchPollSurvey.class.getDeclaredField("questions"), GraphQLResearchPollMultipleChoiceQuestion.class));
      // The JSON key url binds to the urlString field.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLResearchPollSurvey.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // Static initializers run in textual order, so jsonFields is set here before FIELDS below
    // copies it. Moving FIELDS above this block would leave it null.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLResearchPollSurvey reads. */
  public static final Map<String, FbJsonField> FIELDS = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a fresh set of the five local keys plus any non-null superclass keys.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLResearchPollSurveyDeserializer() {
    init(GraphQLResearchPollSurvey.class);
  }
}
