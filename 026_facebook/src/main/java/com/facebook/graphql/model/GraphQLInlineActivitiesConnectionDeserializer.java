/*
 * Registers a deserializer for GraphQLInlineActivitiesConnection and maps its single JSON key
 * "nodes" to a reflected field. Any other key falls back to the FbJsonDeserializer lookup.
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

public class GraphQLInlineActivitiesConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  public GraphQLInlineActivitiesConnectionDeserializer() {
    init(GraphQLInlineActivitiesConnection.class);
  }

  static {
    GlobalAutoGenDeserializerCache.register(
      GraphQLInlineActivitiesConnection.class, new GraphQLInlineActivitiesConnectionDeserializer());


    try {


      Map<String, FbJsonField> tempLookupMap = Maps.newHashMap();

      // getDeclaredField sees only the fields declared by the class it is called on, so "nodes" is
      // resolved against GeneratedGraphQLInlineActivitiesConnection rather than the registered
      // model class.
      tempLookupMap.put("nodes", FbJsonField.jsonField(GeneratedGraphQLInlineActivitiesConnection.class.getDeclaredField("nodes")));
      jsonFieldMap = Collections.unmodifiableMap(tempLookupMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }

  /**
   * Returns a new mutable set on each call, so callers may edit it without touching jsonFieldMap;
   * a null base set is skipped.
   */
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
