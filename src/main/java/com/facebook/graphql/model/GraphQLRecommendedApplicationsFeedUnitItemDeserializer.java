/*
 * Supplies the JSON key-to-field table for GraphQLRecommendedApplicationsFeedUnitItem. The static
 * block first registers an instance with GlobalAutoGenDeserializerCache. It then looks up ten
 * fields on GeneratedGraphQLRecommendedApplicationsFeedUnitItem and stores them read-only in
 * jsonFields. getField answers from that table and otherwise defers to FbJsonDeserializer, and
 * getJsonFields merges both name sets into a new set.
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
 * Maps the JSON keys of GraphQLRecommendedApplicationsFeedUnitItem to the fields GeneratedGraphQLRecommendedApplicationsFeedUnitItem declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLRecommendedApplicationsFeedUnitItemDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registered before the table exists, so getField is usable only after this static block
    // finishes.
    GlobalAutoGenDeserializerCache.register(GraphQLRecommendedApplicationsFeedUnitItem.class, new GraphQLRecommendedApplicationsFeedUnitItemDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Every key here is its field name in snake_case, e.g. "negative_feedback_actions" fills
      // negativeFeedbackActions; the serializer writes the same ten keys.
      fields.put("action_text", FbJsonField.jsonField(GeneratedGraphQLRecommendedApplicationsFeedUnitItem.class.getDeclaredField("actionText")));
      fields.put("banner", FbJsonField.jsonField(GeneratedGraphQLRecommendedApplicationsFeedUnitItem.class.getDeclaredField("banner")));
      fields.put("body", FbJsonField.jsonField(GeneratedGraphQLRecommendedApplicationsFeedUnitItem.class.getDeclaredField("body")));
      fields.put("explanation", FbJsonField.jsonField(GeneratedGraphQLRecommendedApplicationsFeedUnitItem.class.getDeclaredField("explanation")));
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLRecommendedApplicationsFeedUnitItem.class.getDeclaredField("hideableToken")));
      fields.put("icon", FbJsonField.jsonField(GeneratedGraphQLRecommendedApplicationsFeedUnitItem.class.getDeclaredField("icon")));
      fields.put("negative_feedback_actions", FbJsonField.jsonField(GeneratedGraphQLRecommendedApplicationsFeedUnitItem.class.getDeclaredField("negativeFeedbackActions")));
      fields.put("profile", FbJsonField.jsonField(GeneratedGraphQLRecommendedApplicationsFeedUnitItem.class.getDeclaredField("profile")));
      fields.put("sponsored_data", FbJsonField.jsonField(GeneratedGraphQLRecommendedApplicationsFeedUnitItem.class.getDeclaredField("sponsoredData")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLRecommendedApplicationsFeedUnitItem.class.getDeclaredField("tracking")));
    } catch (Exception e) {
      // Wraps a NoSuchFieldException from a renamed field, so the class fails to load instead of
      // running with a partial table.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example, "hideable_token" returns the hideableToken entry, while "id" is not in this
    // table and goes to the base class.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // Calls the base class's own static getJsonFields; the null check covers a base that reports
    // nothing.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLRecommendedApplicationsFeedUnitItemDeserializer() {
    init(GraphQLRecommendedApplicationsFeedUnitItem.class);
  }
}
