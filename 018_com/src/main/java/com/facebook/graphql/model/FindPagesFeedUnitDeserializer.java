/*
 * Lets the shared JSON deserializer base class find a FindPagesFeedUnit's fields by JSON key,
 * registering an instance in the global deserializer cache during static initialization. getField
 * answers __type__ and fetchTimeMs from its own map and passes other names to the base class.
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
public class FindPagesFeedUnitDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> FIELDS_BY_NAME;

  static {
    GlobalAutoGenDeserializerCache.register(FindPagesFeedUnit.class, new FindPagesFeedUnitDeserializer());
    Map<String, FbJsonField> lookupMap;
    try {
      lookupMap = Maps.newHashMap();
      // Fields are found by reflection, so renaming type or fetchTimeMs in FindPagesFeedUnit
      // breaks static initialization here; the caught exception is rethrown through
      // Throwables.propagate.
      lookupMap.put("__type__", FbJsonField.jsonField(FindPagesFeedUnit.class.getDeclaredField("type")));
      lookupMap.put("fetchTimeMs", FbJsonField.jsonField(FindPagesFeedUnit.class.getDeclaredField("fetchTimeMs")));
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
    // Returns a fresh set each time, so callers may change it without touching FIELDS_BY_NAME,
    // which is unmodifiable.
    Set<String> ret = Sets.newHashSet();
    ret.addAll(FIELDS_BY_NAME.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      ret.addAll(superFields);
    }
    return ret;
  }

  public FindPagesFeedUnitDeserializer() {
    init(FindPagesFeedUnit.class);
  }
}
