/*
 * Tells the shared JSON deserializer which FindPagesFeedUnit fields the keys "fetchTimeMs" and
 * "__type__" fill. getField consults this table first and falls back to FbJsonDeserializer for
 * other keys. A renamed field makes the reflective lookup throw during class initialization.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FindPagesFeedUnitDeserializer extends FbJsonDeserializer {
  @Override
  public FbJsonField getField(String propertyName) {
    FbJsonField field = jsonFieldMap.get(propertyName);
    if (field == null) {
      return super.getField(propertyName);
    }
    return field;
  }

  private static final Map<String,FbJsonField> jsonFieldMap;

  static {
    try {
      Map<String,FbJsonField> map = Maps.newHashMap();
      // These keys must match the declared field names; otherwise getDeclaredField throws here.
      map.put("fetchTimeMs", FbJsonField.jsonField(FindPagesFeedUnit.class.getDeclaredField("fetchTimeMs")));
      map.put("__type__", FbJsonField.jsonField(FindPagesFeedUnit.class.getDeclaredField("type")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set merging this table's two keys with the parent's keys, skipping a null parent
   * set.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFieldsList = Sets.newHashSet();
    jsonFieldsList.addAll(jsonFieldMap.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFieldsList.addAll(parentFields);
    }
    return jsonFieldsList;
  }

  public FindPagesFeedUnitDeserializer() {
    init(FindPagesFeedUnit.class);
  }
}
