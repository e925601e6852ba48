/*
 * Builds an unmodifiable table once, when the class loads, from four JSON keys to reflected fields
 * of the generated place-star-survey item, and answers field lookups from it. Keys the table does
 * not list fall back to the base deserializer. Loading also creates one instance and registers it
 * in the global cache for the model class, and that instance's constructor calls init with the
 * model class.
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
 * Maps the JSON keys of GraphQLPlaceStarSurveyFeedUnitItem to the fields of GeneratedGraphQLPlaceStarSurveyFeedUnitItem. Loading the class registers one
 * shared instance.
 */
public class GraphQLPlaceStarSurveyFeedUnitItemDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPlaceStarSurveyFeedUnitItem.class, new GraphQLPlaceStarSurveyFeedUnitItemDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // getDeclaredField sees only fields declared on the generated class itself, not inherited
      // ones. A wrong name throws NoSuchFieldException, which propagate rethrows unchecked, so
      // loading this class fails.
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLPlaceStarSurveyFeedUnitItem.class.getDeclaredField("hideableToken")));
      fields.put("negative_feedback_actions", FbJsonField.jsonField(GeneratedGraphQLPlaceStarSurveyFeedUnitItem.class.getDeclaredField("negativeFeedbackActions")));
      fields.put("profile", FbJsonField.jsonField(GeneratedGraphQLPlaceStarSurveyFeedUnitItem.class.getDeclaredField("profile")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLPlaceStarSurveyFeedUnitItem.class.getDeclaredField("tracking")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Own keys win: "profile" returns the table entry, while a key not listed goes to the base
    // class's lookup.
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

  public GraphQLPlaceStarSurveyFeedUnitItemDeserializer() {
    init(GraphQLPlaceStarSurveyFeedUnitItem.class);
  }
}
