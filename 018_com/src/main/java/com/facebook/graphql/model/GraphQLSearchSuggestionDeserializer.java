/*
 * Maps the JSON keys of a search suggestion to the model's declared fields, so the shared
 * deserializer base can fill them by reflection. A static block registers one instance in the
 * global deserializer cache and builds the read-only key-to-field map, which the model also
 * returns from getJsonFields. getField consults that map first and falls back to the base class.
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

public class GraphQLSearchSuggestionDeserializer extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLSearchSuggestion.class, new GraphQLSearchSuggestionDeserializer());
    // getDeclaredField throws if a field is renamed. The exception is rethrown unchecked, so class
    // initialization fails instead of leaving the map unset.
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put("icon_image", FbJsonField.jsonField(GraphQLSearchSuggestion.class.getDeclaredField("iconImage")));
      map.put("id", FbJsonField.jsonField(GraphQLSearchSuggestion.class.getDeclaredField("id")));
      map.put("query_title", FbJsonField.jsonField(GraphQLSearchSuggestion.class.getDeclaredField("queryTitle")));
      // The key url maps to the field urlString, so JSON names and field names need not match.
      map.put("url", FbJsonField.jsonField(GraphQLSearchSuggestion.class.getDeclaredField("urlString")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonField) {
    FbJsonField result = jsonFieldMap.get(jsonField);
    if (result != null) {
      return result;
    }
    return super.getField(jsonField);
  }

  /**
   * Builds a new set on each call from this class's keys plus any keys the base reports; a null
   * base set is skipped.
   */
  public static Set<String> getJsonFields() {
    Set<String> result = Sets.newHashSet();
    result.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      result.addAll(superFields);
    }
    return result;
  }

  public GraphQLSearchSuggestionDeserializer() {
    init(GraphQLSearchSuggestion.class);
  }
}
