/*
 * Maps the JSON keys collection_id and is_saved onto SaveStatus's private fields by reflection,
 * and registers one instance in a global cache when the class loads. getField checks this class's
 * own map first and falls back to the base deserializer. getJsonFields returns this class's keys
 * joined with any keys the base class reports.
 */
package com.facebook.api.feedcache.db;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

// This class is auto-generated.
// It provides a map of the json fields on the POJO.
public class SaveStatusDeserializer extends FbJsonDeserializer {

  static {
    // Register this deserializer in the global cache.
    GlobalAutoGenDeserializerCache.register(SaveStatus.class, new SaveStatusDeserializer());
  }

  /**
   * Filled once during static initialization and unmodifiable after that.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> fieldMap;
    try {
      fieldMap = Maps.newHashMap();
      // The strings passed to getDeclaredField must match SaveStatus's field names exactly. A
      // renamed field makes the lookup throw, which is rethrown unchecked and fails class
      // initialization.
      fieldMap.put("collection_id", FbJsonField.jsonField(SaveStatus.class.getDeclaredField("mCollectionId")));
      fieldMap.put("is_saved", FbJsonField.jsonField(SaveStatus.class.getDeclaredField("mIsSaved")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fieldMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Keys not known here are resolved by the base deserializer.
    return field != null ? field : super.getField(fieldName);
  }

  public SaveStatusDeserializer() {
    // Binds this deserializer to the SaveStatus class.
    init(SaveStatus.class);
  }

  public static Set<String> getJsonFields() {
    Set<String> s = Sets.newHashSet();
    s.addAll(jsonFieldMap.keySet());

    // The base set may be null, so it is added only when present.
    Set<String> vals = FbJsonDeserializer.getJsonFields();
    if (vals != null) {
      s.addAll(vals);
    }
    return s;
  }

}
