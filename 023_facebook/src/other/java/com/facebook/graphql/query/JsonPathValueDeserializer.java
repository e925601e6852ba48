/*
 * Lets the shared FbJsonDeserializer machinery read a JsonPathValue from JSON. Class loading
 * registers an instance in GlobalAutoGenDeserializerCache and maps the single JSON key to the
 * private string field. Any other key goes to the base class.
 */
package com.facebook.graphql.query;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class JsonPathValueDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Runs first in the static block, so the cache holds this instance as soon as the class loads.
    GlobalAutoGenDeserializerCache.register(JsonPathValue.class, new JsonPathValueDeserializer());
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // The key value matches the @JsonProperty name on mValue. Renaming the field makes
      // getDeclaredField throw, and class loading fails.
      map.put("value", FbJsonField.jsonField(JsonPathValue.class.getDeclaredField("mValue")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(map);
  }

  public JsonPathValueDeserializer() {
    init(JsonPathValue.class);
  }

  /**
   * Returns a new set holding value plus the base class's keys, adding nothing when the base set
   * is null.
   */
  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(fieldMap.keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      set.addAll(superSet);
    }
    return set;
  }

  /**
   * Only value is found locally. Every other key is delegated, and the base result, possibly null,
   * is returned as is.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }
}
