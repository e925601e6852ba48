/*
 * Registers a JSON deserializer for GraphQLWithTagsConnection and exposes the table that maps the
 * JSON key nodes to the model's field, found by reflection and given GraphQLActor as its element
 * type. Key lookups check that table first and fall back to the base class.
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

public class GraphQLWithTagsConnectionDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldMap;
  // Registers this deserializer and maps JSON keys to the model's fields.
  static {
    GlobalAutoGenDeserializerCache.register(
        GraphQLWithTagsConnection.class,
        new GraphQLWithTagsConnectionDeserializer());
    Map<String, FbJsonField> fieldMap;
    try {
      fieldMap = Maps.newHashMap();
      fieldMap.put("nodes",
          FbJsonField.jsonField(
              GraphQLWithTagsConnection.class.getDeclaredField("nodes"),
              GraphQLActor.class));
    } catch (Exception e) {
      // A missing field surfaces as an unchecked exception, so class initialization fails instead
      // of leaving the map unset.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fieldMap);
  }

  @Override
  public FbJsonField getField(String key) {
    FbJsonField jsonField = jsonFieldMap.get(key);
    // Keys not in the table are resolved by the base class rather than returning null here.
    return jsonField == null ? super.getField(key) : jsonField;
  }

  public static Set<String> getJsonFields() {
    // Returns a new set on each call, so callers may change it; the base class set is added only
    // when it is not null.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
    if (superClassFields != null) {
      fields.addAll(superClassFields);
    }
    return fields;
  }

  public GraphQLWithTagsConnectionDeserializer() {
    init(GraphQLWithTagsConnection.class);
  }

}
