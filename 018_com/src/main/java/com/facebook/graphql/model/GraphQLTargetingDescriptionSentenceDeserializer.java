/*
 * Registers a JSON deserializer for the targeting description sentence model, whose only mapped
 * key is text, bound by reflection to the model's text field. Unknown keys go to the base
 * deserializer.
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

/** Deserializer for GraphQLTargetingDescriptionSentence */
public class GraphQLTargetingDescriptionSentenceDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTargetingDescriptionSentence.class, new GraphQLTargetingDescriptionSentenceDeserializer());
  }

  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    try {
      Map<String, FbJsonField> fieldMap = Maps.newHashMap();
      // The reflected name must match the model's declared field; a missing field makes
      // getDeclaredField throw, and the class then fails to initialize.
      fieldMap.put("text", FbJsonField.jsonField(GraphQLTargetingDescriptionSentence.class.getDeclaredField("text")));
      jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Checks the local map first and asks FbJsonDeserializer only on a miss.
    FbJsonField result = jsonFieldMap.get(fieldName);
    if (result == null) {
      result = super.getField(fieldName);
    }
    return result;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFieldSet = Sets.newHashSet();
    jsonFieldSet.addAll(jsonFieldMap.keySet());
    // Merges the base class's key set into a new mutable set on each call, skipping it when it is
    // null.
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (null != superSet) {
      jsonFieldSet.addAll(superSet);
    }
    return jsonFieldSet;
  }

  /** Constructor */
  public GraphQLTargetingDescriptionSentenceDeserializer() {
    init(GraphQLTargetingDescriptionSentence.class);
  }

}
