/*
 * Reads GraphQLFaceBox from JSON by mapping eight keys through reflection to fields of the
 * generated superclass, with other keys left to FbJsonDeserializer. Loading the class registers a
 * shared instance first, then builds the key map that getField and getJsonFields read.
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
 * Maps the JSON keys of GraphQLFaceBox to the fields of GeneratedGraphQLFaceBox. Loading the class registers one shared
 * instance.
 */
public class GraphQLFaceBoxDeserializer extends FbJsonDeserializer {
  /**
   * Set once in the static block and unmodifiable after; keyed by JSON name.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLFaceBox.class, new GraphQLFaceBoxDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("extent", FbJsonField.jsonField(GeneratedGraphQLFaceBox.class.getDeclaredField("extent")));
      // Snake-case keys map to camel-case fields, as facebox_center to faceboxCenter; renaming a
      // Java field without changing the string here makes getDeclaredField throw.
      fields.put("facebox_center", FbJsonField.jsonField(GeneratedGraphQLFaceBox.class.getDeclaredField("faceboxCenter")));
      fields.put("facebox_size", FbJsonField.jsonField(GeneratedGraphQLFaceBox.class.getDeclaredField("faceboxSize")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLFaceBox.class.getDeclaredField("id")));
      fields.put("next_cursor", FbJsonField.jsonField(GeneratedGraphQLFaceBox.class.getDeclaredField("nextCursor")));
      fields.put("origin", FbJsonField.jsonField(GeneratedGraphQLFaceBox.class.getDeclaredField("origin")));
      fields.put("tag_suggestions", FbJsonField.jsonField(GeneratedGraphQLFaceBox.class.getDeclaredField("tagSuggestions")));
      fields.put("tag_text", FbJsonField.jsonField(GeneratedGraphQLFaceBox.class.getDeclaredField("tagText")));
    } catch (Exception e) {
      // That throw fails class initialization, because the unchecked exception escapes the static
      // block.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Map keys win; any other key falls back to the superclass.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // Skipped when the superclass reports null, leaving just the eight keys.
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLFaceBoxDeserializer() {
    init(GraphQLFaceBox.class);
  }
}
