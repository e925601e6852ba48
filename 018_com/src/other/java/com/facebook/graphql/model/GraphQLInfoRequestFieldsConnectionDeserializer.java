/*
 * Links the two JSON list keys of an info-request-fields connection to reflected fields on
 * GraphQLInfoRequestFieldsConnection, so that the FbJsonDeserializer base can fill them in. The
 * static block registers an instance in GlobalAutoGenDeserializerCache and then builds an
 * unmodifiable map. getField checks that map before it defers to the base class, and getJsonFields
 * merges its keys with the base set.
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

public class GraphQLInfoRequestFieldsConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLInfoRequestFieldsConnection.class, new GraphQLInfoRequestFieldsConnectionDeserializer());
    try {
      Map <String, FbJsonField> jsonMap = Maps.newHashMap();
      // Unlike the other deserializers here, the reflected fields are declared on the model
      // itself. GraphQLInfoRequestField is passed as the element class of each list.
      jsonMap.put("nodes", FbJsonField.jsonField(GraphQLInfoRequestFieldsConnection.class.getDeclaredField("nodes"), GraphQLInfoRequestField.class));
      jsonMap.put("profile_requestable_field", FbJsonField.jsonField(GraphQLInfoRequestFieldsConnection.class.getDeclaredField("profileRequestableField"), GraphQLInfoRequestField.class));
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
    } catch (Exception e) {
      // If either field is renamed, getDeclaredField throws, and the exception is rethrown
      // unchecked, so the class fails to initialize.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Keys other than the two list keys are handled by the base class.
    if (field == null) {
      return super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    // Builds a new set on each call: the two list keys plus any base keys.
    Set<String> parentSet = Sets.newHashSet();
    parentSet.addAll(jsonFieldMap.keySet());
    Set<String> grandParentSet = FbJsonDeserializer.getJsonFields();
    if (grandParentSet != null) {
      parentSet.addAll(grandParentSet);
    }
    return parentSet;
  }

  public GraphQLInfoRequestFieldsConnectionDeserializer() {
    // Binds this deserializer to GraphQLInfoRequestFieldsConnection, the same class whose fields
    // the map points at.
    init(GraphQLInfoRequestFieldsConnection.class);
  }
}
