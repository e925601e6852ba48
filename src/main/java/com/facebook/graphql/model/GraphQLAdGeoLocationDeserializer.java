/*
 * Builds a fixed table from five JSON keys to fields declared on GeneratedGraphQLAdGeoLocation,
 * looked up by reflection when the class loads. getField answers from that table and falls back to
 * the parent deserializer for other keys; getJsonFields merges the table's keys with the parent's
 * set.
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
 * Maps the JSON keys of GraphQLAdGeoLocation to the fields of GeneratedGraphQLAdGeoLocation. Loading the class registers one shared
 * instance.
 */
public class GraphQLAdGeoLocationDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is constructed and registered before jsonFields is assigned, so the table is
    // still null while that constructor runs.
    GlobalAutoGenDeserializerCache.register(GraphQLAdGeoLocation.class, new GraphQLAdGeoLocationDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("country_code", FbJsonField.jsonField(GeneratedGraphQLAdGeoLocation.class.getDeclaredField("countryCode")));
      fields.put("key", FbJsonField.jsonField(GeneratedGraphQLAdGeoLocation.class.getDeclaredField("key")));
      fields.put("location_type", FbJsonField.jsonField(GeneratedGraphQLAdGeoLocation.class.getDeclaredField("locationType")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLAdGeoLocation.class.getDeclaredField("name")));
      fields.put("region_key", FbJsonField.jsonField(GeneratedGraphQLAdGeoLocation.class.getDeclaredField("regionKey")));
    } catch (Exception e) {
      // A renamed or missing field makes getDeclaredField throw; it is rethrown unchecked, so
      // class initialization fails rather than leaving a partial table.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Own keys win: "region_key" maps to regionKey here, while an unlisted key goes to
    // super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // The parent's set may be null and is then skipped; each call returns a new set.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLAdGeoLocationDeserializer() {
    init(GraphQLAdGeoLocation.class);
  }
}
