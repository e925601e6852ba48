/*
 * Maps the JSON keys of a multi-background icon to the reflected fields of
 * GraphQLMultiBackgroundIcon for the base FbJsonDeserializer. The static block registers an
 * instance in GlobalAutoGenDeserializerCache and then builds the table. getField checks the table
 * before the superclass, and getJsonFields merges both sets of names.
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
 * Deserializer for GraphQLMultiBackgroundIcon
 */
public class GraphQLMultiBackgroundIconDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable and set once. The key "url" maps to the Java field urlString.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  /**
   * Looks up the field by its JSON name, falling back to the superclass for names not in the map.
   */
  @Override
  public FbJsonField getField(String name) {
    FbJsonField field = fieldsByJsonName.get(name);
    // Names that are not in this table are passed on to the superclass.
    return field != null ? field : super.getField(name);
  }

  /**
   * Returns the JSON field names of this class together with those of the superclass.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    // The parent set may be null and is only merged when present.
    if (parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }

  public GraphQLMultiBackgroundIconDeserializer() {
    init(GraphQLMultiBackgroundIcon.class);
  }

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLMultiBackgroundIcon.class, new GraphQLMultiBackgroundIconDeserializer());

    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // None of the three entries passes an element class; each field is given alone.
      fields.put("dark_icon", FbJsonField.jsonField(GraphQLMultiBackgroundIcon.class.getDeclaredField("darkIcon")));
      fields.put("id", FbJsonField.jsonField(GraphQLMultiBackgroundIcon.class.getDeclaredField("id")));
      fields.put("url", FbJsonField.jsonField(GraphQLMultiBackgroundIcon.class.getDeclaredField("urlString")));
    } catch (Exception e) {
        // A renamed field makes getDeclaredField throw, and propagate turns that into a
        // RuntimeException that fails class initialization.
        throw Throwables.propagate(e);
    }
    fieldsByJsonName = Collections.unmodifiableMap(fields);
  }
}
