/*
 * Resolves incoming JSON keys for the media-set media connection to fields of its generated base.
 * A static block builds a four-entry table once by reflection. getField answers from that table
 * before deferring to FbJsonDeserializer, and getJsonFields merges its keys with the base
 * deserializer's.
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
 * Maps the JSON keys of GraphQLMediaSetMediaConnection to the fields GeneratedGraphQLMediaSetMediaConnection declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLMediaSetMediaConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLMediaSetMediaConnection.class, new GraphQLMediaSetMediaConnectionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("count", FbJsonField.jsonField(GeneratedGraphQLMediaSetMediaConnection.class.getDeclaredField("count")));
      // nodes and timeline_media both pass GraphQLMedia as a second argument, tying them to the
      // model GraphQLMediaDeserializer handles; count and page_info pass only the field.
      fields.put("nodes", FbJsonField.jsonField(GeneratedGraphQLMediaSetMediaConnection.class.getDeclaredField("nodes"), GraphQLMedia.class));
      fields.put("page_info", FbJsonField.jsonField(GeneratedGraphQLMediaSetMediaConnection.class.getDeclaredField("pageInfo")));
      fields.put("timeline_media", FbJsonField.jsonField(GeneratedGraphQLMediaSetMediaConnection.class.getDeclaredField("timelineMedia"), GraphQLMedia.class));
    } catch (Exception e) {
      // A missing field makes getDeclaredField throw; propagate rethrows it unchecked, so the
      // class fails to initialize rather than exposing a partial table.
      throw Throwables.propagate(e);
    }
    // JSON_FIELDS below is initialized after this block in textual order, so it receives this same
    // unmodifiable map.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLMediaSetMediaConnection reads. */
  public static final Map<String, FbJsonField> JSON_FIELDS = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example "count" resolves here, and any key not in the table goes to
    // FbJsonDeserializer.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // Each call builds a new set, so duplicate keys from the two sources collapse and callers may
    // modify the result freely.
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLMediaSetMediaConnectionDeserializer() {
    init(GraphQLMediaSetMediaConnection.class);
  }
}
