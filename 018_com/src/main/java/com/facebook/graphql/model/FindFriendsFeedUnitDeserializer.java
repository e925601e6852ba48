/*
 * Maps the JSON keys of a FindFriendsFeedUnit to its fields for the shared JSON deserializer base
 * class, and registers an instance in the global deserializer cache when this class is first
 * initialized. Lookups check this class's two keys first and fall back to the base class for any
 * other name.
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

@SuppressWarnings("unused")
public class FindFriendsFeedUnitDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> FIELDS_BY_NAME;

  static {
    GlobalAutoGenDeserializerCache.register(FindFriendsFeedUnit.class, new FindFriendsFeedUnitDeserializer());
    Map<String, FbJsonField> lookupMap;
    try {
      lookupMap = Maps.newHashMap();
      // The JSON key __type__ maps to the field named type; a renamed field makes getDeclaredField
      // throw, and the class's static initialization fails with it.
      lookupMap.put("__type__", FbJsonField.jsonField(FindFriendsFeedUnit.class.getDeclaredField("type")));
      lookupMap.put("fetchTimeMs", FbJsonField.jsonField(FindFriendsFeedUnit.class.getDeclaredField("fetchTimeMs")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    FIELDS_BY_NAME = Collections.unmodifiableMap(lookupMap);
  }

  @Override
  public FbJsonField getField(String jsonName) {
    FbJsonField field = FIELDS_BY_NAME.get(jsonName);
    return field == null ? super.getField(jsonName) : field;
  }

  public static Set<String> getJsonFields() {
    // Builds a new mutable set on each call, joining this class's keys with the base class's keys
    // when those are not null.
    Set<String> ret = Sets.newHashSet();
    ret.addAll(FIELDS_BY_NAME.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      ret.addAll(superFields);
    }
    return ret;
  }

  public FindFriendsFeedUnitDeserializer() {
    init(FindFriendsFeedUnit.class);
  }
}
