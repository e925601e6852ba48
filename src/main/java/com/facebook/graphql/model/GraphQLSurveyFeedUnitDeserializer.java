/*
 * On class load, registers an instance for GraphQLSurveyFeedUnit and builds an unmodifiable table
 * of seven JSON keys, bound by reflection to fields GeneratedGraphQLSurveyFeedUnit declares.
 * getField looks keys up there before asking the base class. The @JsonIgnore client state of
 * GraphQLSurveyFeedUnit has no key here.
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
 * Maps the JSON keys of GraphQLSurveyFeedUnit to the fields of GeneratedGraphQLSurveyFeedUnit. Loading the class registers one shared
 * instance.
 */
public class GraphQLSurveyFeedUnitDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLSurveyFeedUnit.class, new GraphQLSurveyFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // JSON keys are snake_case and Java names camelCase, as in cache_id to cacheId;
      // getDeclaredField needs the exact declared name.
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLSurveyFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLSurveyFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("subtitle", FbJsonField.jsonField(GeneratedGraphQLSurveyFeedUnit.class.getDeclaredField("subtitle")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLSurveyFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLSurveyFeedUnit.class.getDeclaredField("tracking")));
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLSurveyFeedUnit.class.getDeclaredField("hideableToken")));
      // The __type__ key fills objectType; the serializer writes the same key from
      // getObjectType().
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLSurveyFeedUnit.class.getDeclaredField("objectType")));
    } catch (Exception e) {
      // A renamed field makes getDeclaredField throw NoSuchFieldException. Propagating it fails
      // class initialization, so the class cannot load.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Own keys win; for example "title" resolves here and never reaches super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLSurveyFeedUnitDeserializer() {
    init(GraphQLSurveyFeedUnit.class);
  }
}
