/*
 * Deserialization support for GraphQLInfoRequestFieldsConnection. When the class loads, a static
 * block registers an instance with GlobalAutoGenDeserializerCache and builds a fixed table that
 * maps each JSON key to a reflected field. getField checks that table first and passes any other
 * key to FbJsonDeserializer. getJsonFields reports the keys from both sources.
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
 * Maps the JSON keys of GraphQLInfoRequestFieldsConnection onto fields declared in
 * GraphQLInfoRequestFieldsConnection.
 */
public class GraphQLInfoRequestFieldsConnectionDeserializer extends FbJsonDeserializer {
  /**
   * Filled once in the static block and wrapped as unmodifiable; the backing HashMap exists only
   * as a local there, so nothing can change the table afterwards.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  public GraphQLInfoRequestFieldsConnectionDeserializer() {
    init(GraphQLInfoRequestFieldsConnection.class);
  }

  static {
    GlobalAutoGenDeserializerCache.register(
      GraphQLInfoRequestFieldsConnection.class, new GraphQLInfoRequestFieldsConnectionDeserializer());


    try {


      Map<String, FbJsonField> tempLookupMap = Maps.newHashMap();

      tempLookupMap.put("nodes", FbJsonField.jsonField(GraphQLInfoRequestFieldsConnection.class.getDeclaredField("nodes")));
      tempLookupMap.put("profile_requestable_field", FbJsonField.jsonField(GraphQLInfoRequestFieldsConnection.class.getDeclaredField("profileRequestableField")));
      jsonFieldMap = Collections.unmodifiableMap(tempLookupMap);
    } catch (Exception e) {
      // A missing field shows up as a checked NoSuchFieldException, which Guava rethrows
      // unchecked; the throw also keeps the final map from being left unassigned, so class
      // initialization fails instead.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }
}
