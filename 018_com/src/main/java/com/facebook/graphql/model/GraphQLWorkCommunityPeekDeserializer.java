/*
 * Registers a JSON deserializer for GraphQLWorkCommunityPeek and builds an unmodifiable table from
 * the JSON keys login_identifier, logo and name to the model's fields, found by reflection. Key
 * lookups try this table first and then the base class, and the static key list joins both sets of
 * keys.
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

public class GraphQLWorkCommunityPeekDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldMap;
  // Registers this deserializer and maps JSON keys to the model's fields.
  static {
    GlobalAutoGenDeserializerCache.register(
        GraphQLWorkCommunityPeek.class,
        new GraphQLWorkCommunityPeekDeserializer());
    Map<String, FbJsonField> fieldMap;
    try {
      // The names passed to getDeclaredField must match the model's private fields exactly; a
      // renamed field shows up here as NoSuchFieldException during class initialization.
      fieldMap = Maps.newHashMap();
      fieldMap.put("login_identifier",
          FbJsonField.jsonField(
              GraphQLWorkCommunityPeek.class.getDeclaredField("loginIdentifier")));
      fieldMap.put("logo",
          FbJsonField.jsonField(
              GraphQLWorkCommunityPeek.class.getDeclaredField("logo")));
      fieldMap.put("name",
          FbJsonField.jsonField(
              GraphQLWorkCommunityPeek.class.getDeclaredField("name")));
    } catch (Exception e) {
      // The exception is propagated unchecked, so class initialization fails outright.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fieldMap);
  }

  @Override
  public FbJsonField getField(String key) {
    FbJsonField jsonField = jsonFieldMap.get(key);
    // Keys not in the table are resolved by the base class.
    return jsonField == null ? super.getField(key) : jsonField;
  }

  public static Set<String> getJsonFields() {
    // A fresh set is built on each call; the base class set is added only when it is not null.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> superClassFields = FbJsonDeserializer.getJsonFields();
    if (superClassFields != null) {
      fields.addAll(superClassFields);
    }
    return fields;
  }

  public GraphQLWorkCommunityPeekDeserializer() {
    init(GraphQLWorkCommunityPeek.class);
  }

}
