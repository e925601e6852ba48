/*
 * Deserializes JSON into GraphQLRating by mapping each JSON key to the matching reflected field,
 * and registers itself in the global deserializer cache when the class is loaded. getField looks
 * keys up in its own table first and falls back to the parent deserializer for anything else.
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

public class GraphQLRatingDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Register this deserializer in the global cache.
    GlobalAutoGenDeserializerCache.register(GraphQLRating.class, new GraphQLRatingDeserializer());
    Map<String, FbJsonField> _jsonFields;
    try {
      _jsonFields = Maps.newHashMap();
      // The element class is given explicitly because erasure hides the list's element type from
      // the reflected field.
      _jsonFields.put("histogram", FbJsonField.jsonField(GraphQLRating.class.getDeclaredField("histogram"), GraphQLHistogramBucket.class));
      _jsonFields.put("rating_count", FbJsonField.jsonField(GraphQLRating.class.getDeclaredField("ratingCount")));
      _jsonFields.put("scale", FbJsonField.jsonField(GraphQLRating.class.getDeclaredField("scale")));
      _jsonFields.put("value", FbJsonField.jsonField(GraphQLRating.class.getDeclaredField("value")));
    } catch (Exception e) {
      // A renamed field makes getDeclaredField throw, and the wrapped exception fails class
      // initialization.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(_jsonFields);
  }

  @Override
  public FbJsonField getField(String pFieldName) {
    FbJsonField field = jsonFields.get(pFieldName);
    if (field == null) {
      return super.getField(pFieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    // Builds a new mutable set on each call, merging this class's keys with the parent's; a null
    // parent set is skipped.
    Set<String> s = Sets.newHashSet();
    s.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      s.addAll(superFields);
    }
    return s;
  }

  public GraphQLRatingDeserializer() {
    init(GraphQLRating.class);
  }
}
