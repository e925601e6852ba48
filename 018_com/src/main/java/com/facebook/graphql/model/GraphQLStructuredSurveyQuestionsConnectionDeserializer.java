/*
 * Supplies the JSON deserializer for GraphQLStructuredSurveyQuestionsConnection. A
 * reflection-built table maps the JSON key "nodes" to the nodes field of
 * GeneratedGraphQLStructuredSurveyQuestionsConnection, whose elements are
 * GraphQLStructuredSurveyQuestion. getField checks that table before the parent's lookup, and
 * getJsonFields reports the union of both key sets.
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

public class GraphQLStructuredSurveyQuestionsConnectionDeserializer extends FbJsonDeserializer {

  static {
    // Static blocks run in textual order, so this instance is built while jsonFieldsByName is
    // still unassigned.
    GlobalAutoGenDeserializerCache.register(GraphQLStructuredSurveyQuestionsConnection.class, new GraphQLStructuredSurveyQuestionsConnectionDeserializer());
  }

  public final static Map<String, FbJsonField> jsonFieldsByName;

  static {
    Map<String, FbJsonField> temp;
    try {
      temp = Maps.newHashMap();
      // getDeclaredField throws if the field is absent, and propagate rethrows that unchecked, so
      // loading this class fails.
      temp.put("nodes", FbJsonField.jsonField(GeneratedGraphQLStructuredSurveyQuestionsConnection.class.getDeclaredField("nodes"), GraphQLStructuredSurveyQuestion.class));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldsByName = Collections.unmodifiableMap(temp);
  }

  @Override
  public FbJsonField getField(String key) {
    FbJsonField field = jsonFieldsByName.get(key);
    return field == null ? super.getField(key) : field;
  }

  /**
   * Returns a new mutable set on each call, and adds the parent's keys only when the parent
   * returns a non-null set.
   */
  public static Set<String> getJsonFields() {
    Set<String> temp = Sets.newHashSet();
    temp.addAll(jsonFieldsByName.keySet());
    Set<String> parentKeys = FbJsonDeserializer.getJsonFields();
    if (parentKeys != null) {
      temp.addAll(parentKeys);
    }
    return temp;
  }

  public GraphQLStructuredSurveyQuestionsConnectionDeserializer() {
    init(GraphQLStructuredSurveyQuestionsConnection.class);
  }
}
