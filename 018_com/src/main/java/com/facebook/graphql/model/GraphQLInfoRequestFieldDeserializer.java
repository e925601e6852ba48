/*
 * Links the JSON keys of an info-request field to reflected fields declared on
 * GeneratedGraphQLInfoRequestField, so that the FbJsonDeserializer base can fill in a
 * GraphQLInfoRequestField. The static block registers an instance in
 * GlobalAutoGenDeserializerCache, then builds an unmodifiable map with five entries. getField
 * checks that map before it defers to the base class, and getJsonFields joins the map's keys with
 * the base set.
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

public class GraphQLInfoRequestFieldDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLInfoRequestField.class, new GraphQLInfoRequestFieldDeserializer());
    try {
      Map <String, FbJsonField> jsonMap = Maps.newHashMap();
      jsonMap.put("field_type", FbJsonField.jsonField(GeneratedGraphQLInfoRequestField.class.getDeclaredField("fieldType")));
      jsonMap.put("name", FbJsonField.jsonField(GeneratedGraphQLInfoRequestField.class.getDeclaredField("name")));
      // Both URL keys fill fields with a String suffix: "request_url" fills requestUrlString and
      // "url" fills urlString.
      jsonMap.put("request_url", FbJsonField.jsonField(GeneratedGraphQLInfoRequestField.class.getDeclaredField("requestUrlString")));
      // The JSON key "status" fills the generated status field, not the fieldStatus declared on
      // GraphQLInfoRequestField.
      jsonMap.put("status", FbJsonField.jsonField(GeneratedGraphQLInfoRequestField.class.getDeclaredField("status")));
      jsonMap.put("url", FbJsonField.jsonField(GeneratedGraphQLInfoRequestField.class.getDeclaredField("urlString")));
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
    } catch (Exception e) {
      // A missing field name makes getDeclaredField throw, and the exception is rethrown
      // unchecked, so the class fails to load.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Keys that are not in the map are looked up by the base class.
    if (field == null) {
      return super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    // Builds a new set on each call: the five local keys plus any base keys, and nothing extra
    // when the base set is null.
    Set<String> parentSet = Sets.newHashSet();
    parentSet.addAll(jsonFieldMap.keySet());
    Set<String> grandParentSet = FbJsonDeserializer.getJsonFields();
    if (grandParentSet != null) {
      parentSet.addAll(grandParentSet);
    }
    return parentSet;
  }

  public GraphQLInfoRequestFieldDeserializer() {
    // Binds the deserializer to GraphQLInfoRequestField, while the reflected fields come from its
    // generated superclass.
    init(GraphQLInfoRequestField.class);
  }
}
