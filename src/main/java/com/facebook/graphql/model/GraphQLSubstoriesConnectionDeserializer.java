/*
 * Builds, once at class load, an unmodifiable table from the JSON keys count, nodes and page_info
 * to reflected fields of GeneratedGraphQLSubstoriesConnection, and registers an instance of this
 * deserializer for GraphQLSubstoriesConnection. getField answers from that table first and falls
 * back to the base class. getJsonFields merges the table's keys with the base class's names.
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
 * Maps the JSON keys of GraphQLSubstoriesConnection to the fields GeneratedGraphQLSubstoriesConnection declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLSubstoriesConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLSubstoriesConnection.class, new GraphQLSubstoriesConnectionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("count", FbJsonField.jsonField(GeneratedGraphQLSubstoriesConnection.class.getDeclaredField("count")));
      // Only nodes also passes an element class, GraphQLStory. page_info binds to pageInfo because
      // getDeclaredField needs the exact declared name and sees no inherited field.
      fields.put("nodes", FbJsonField.jsonField(GeneratedGraphQLSubstoriesConnection.class.getDeclaredField("nodes"), GraphQLStory.class));
      fields.put("page_info", FbJsonField.jsonField(GeneratedGraphQLSubstoriesConnection.class.getDeclaredField("pageInfo")));
    } catch (Exception e) {
      // A missing field makes getDeclaredField throw, and propagating it out of the static block
      // fails class initialization.
      throw Throwables.propagate(e);
    }
    // FIELD_MAP and JSON_FIELDS are declared below this block, so they are assigned only after
    // jsonFields holds the finished map.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLSubstoriesConnection reads. */
  public static final Map<String, FbJsonField> FIELD_MAP = jsonFields;

  /** The same table under the name GeneratedGraphQLSubstoriesConnection reads. */
  public static final Map<String, FbJsonField> JSON_FIELDS = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    // A key found here wins over the base class; an unknown key yields whatever super.getField
    // returns.
    FbJsonField field = jsonFields.get(fieldName);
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

  public GraphQLSubstoriesConnectionDeserializer() {
    init(GraphQLSubstoriesConnection.class);
  }
}
