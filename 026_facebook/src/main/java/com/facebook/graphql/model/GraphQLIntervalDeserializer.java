/*
 * Deserialization support for GraphQLInterval. The static block registers an instance globally and
 * uses reflection to map the snake_case JSON keys to the camelCase bound fields. getField checks
 * that map before the base lookup.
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
 * Maps "lower_bound" and "upper_bound" onto lowerBound and upperBound in GraphQLInterval.
 */
public class GraphQLIntervalDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  public GraphQLIntervalDeserializer() {
    init(GraphQLInterval.class);
  }

  static {
    GlobalAutoGenDeserializerCache.register(
      GraphQLInterval.class, new GraphQLIntervalDeserializer());


    try {


      Map<String, FbJsonField> tempLookupMap = Maps.newHashMap();

      // Both bounds are looked up on GraphQLInterval itself; if a field is renamed,
      // getDeclaredField throws and the class fails to initialize.
      tempLookupMap.put("lower_bound", FbJsonField.jsonField(GraphQLInterval.class.getDeclaredField("lowerBound")));
      tempLookupMap.put("upper_bound", FbJsonField.jsonField(GraphQLInterval.class.getDeclaredField("upperBound")));
      jsonFieldMap = Collections.unmodifiableMap(tempLookupMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Example: "lower_bound" returns the lowerBound field from the map, while a key that is not
    // listed, such as "id", is passed to super.getField.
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
