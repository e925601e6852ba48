/*
 * Registers a JSON deserializer for the sentence connection model and maps the JSON key nodes to
 * the model's nodes field, with sentence as the element type. Lookups fall back to the base
 * deserializer for keys not in this map.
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

/** Deserializer for GraphQLTargetingDescriptionSentenceConnection */
public class GraphQLTargetingDescriptionSentenceConnectionDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTargetingDescriptionSentenceConnection.class, new GraphQLTargetingDescriptionSentenceConnectionDeserializer());
  }

  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    try {
      Map<String, FbJsonField> fieldMap = Maps.newHashMap();
      // getDeclaredField throws if the field is renamed, and the catch turns that into an
      // unchecked error that fails class initialization.
      fieldMap.put("nodes", FbJsonField.jsonField(GraphQLTargetingDescriptionSentenceConnection.class.getDeclaredField("nodes"), GraphQLTargetingDescriptionSentence.class));
      jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Local keys win; any other name is resolved by FbJsonDeserializer.
    FbJsonField result = jsonFieldMap.get(fieldName);
    if (result == null) {
      result = super.getField(fieldName);
    }
    return result;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFieldSet = Sets.newHashSet();
    jsonFieldSet.addAll(jsonFieldMap.keySet());
    // The base set may be null, so it is added only when present; each call returns a fresh
    // mutable set.
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (null != superSet) {
      jsonFieldSet.addAll(superSet);
    }
    return jsonFieldSet;
  }

  /** Constructor */
  public GraphQLTargetingDescriptionSentenceConnectionDeserializer() {
    init(GraphQLTargetingDescriptionSentenceConnection.class);
  }

}
