/*
 * Resolves GraphQLInlineActivity's JSON keys to its own fields. The static block maps five keys,
 * getField checks that table before the base deserializer, and getJsonFields merges the two key
 * sets.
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
 * Maps the JSON keys of GraphQLInlineActivity to the fields GraphQLInlineActivity declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLInlineActivityDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLInlineActivity.class, new GraphQLInlineActivityDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // getDeclaredField finds only fields declared on GraphQLInlineActivity itself, so a field
      // that is only inherited would make this lookup fail.
      fields.put("id", FbJsonField.jsonField(GraphQLInlineActivity.class.getDeclaredField("id")));
      fields.put("object", FbJsonField.jsonField(GraphQLInlineActivity.class.getDeclaredField("object")));
      fields.put("taggable_activity", FbJsonField.jsonField(GraphQLInlineActivity.class.getDeclaredField("taggableActivity")));
      fields.put("taggable_activity_icon", FbJsonField.jsonField(GraphQLInlineActivity.class.getDeclaredField("taggableActivityIcon")));
      // The "url" key fills urlString, so the key and the field name differ here.
      fields.put("url", FbJsonField.jsonField(GraphQLInlineActivity.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // A failed lookup becomes an unchecked exception and stops class initialization.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // A key from the table wins: "object" is answered here, while names outside the five keys go
    // to the base class.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // Builds a new set each call; a key in both tables is listed once.
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLInlineActivityDeserializer() {
    init(GraphQLInlineActivity.class);
  }
}
