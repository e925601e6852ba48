/*
 * Lets the JSON reader fill a GraphQLFriendLocationFeedUnitItem. A static block registers one
 * shared deserializer and maps seven JSON keys, from approximate_location to tracking, onto
 * reflected fields of GeneratedGraphQLFriendLocationFeedUnitItem. The read-only table is exposed
 * under two names, jsonFields and jsonFieldMap, which refer to the same map object. getField looks
 * keys up there before deferring to FbJsonDeserializer, and getJsonFields merges both key sets
 * into a new set.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLFriendLocationCategory;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLFriendLocationFeedUnitItem to the fields GeneratedGraphQLFriendLocationFeedUnitItem declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLFriendLocationFeedUnitItemDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLFriendLocationFeedUnitItem.class, new GraphQLFriendLocationFeedUnitItemDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Multi-word keys are snake_case and fields camelCase, as with approximate_location and
      // approximateLocation; the string given to getDeclaredField must match the Java field
      // exactly.
      fields.put("approximate_location", FbJsonField.jsonField(GeneratedGraphQLFriendLocationFeedUnitItem.class.getDeclaredField("approximateLocation")));
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLFriendLocationFeedUnitItem.class.getDeclaredField("hideableToken")));
      fields.put("location_category", FbJsonField.jsonField(GeneratedGraphQLFriendLocationFeedUnitItem.class.getDeclaredField("locationCategory")));
      fields.put("location_context", FbJsonField.jsonField(GeneratedGraphQLFriendLocationFeedUnitItem.class.getDeclaredField("locationContext")));
      fields.put("profile", FbJsonField.jsonField(GeneratedGraphQLFriendLocationFeedUnitItem.class.getDeclaredField("profile")));
      fields.put("radius", FbJsonField.jsonField(GeneratedGraphQLFriendLocationFeedUnitItem.class.getDeclaredField("radius")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLFriendLocationFeedUnitItem.class.getDeclaredField("tracking")));
    } catch (Exception e) {
      // Any missing field aborts class loading, so the table is never seen half filled under
      // either name.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLFriendLocationFeedUnitItem reads. */
  public static final Map<String, FbJsonField> jsonFieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example, "radius" returns the radius field, while an unknown key gets the base class's
    // answer.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // Calls the base class's static getJsonFields explicitly; a null result adds nothing.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLFriendLocationFeedUnitItemDeserializer() {
    init(GraphQLFriendLocationFeedUnitItem.class);
  }
}
