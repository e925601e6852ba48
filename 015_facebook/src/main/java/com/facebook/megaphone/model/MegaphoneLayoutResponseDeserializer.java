/*
 * Deserializes MegaphoneLayoutResponse JSON by mapping the key cache_id to the cacheId field and
 * the key data to the layout field. Any other key goes to the base deserializer. Loading the class
 * registers an instance in the global deserializer cache.
 */
package com.facebook.megaphone.model;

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
 *  Deserializer for {@link MegaphoneLayoutResponse}
 */
public class MegaphoneLayoutResponseDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(MegaphoneLayoutResponse.class, new MegaphoneLayoutResponseDeserializer());
  }

  public static final Map<String, FbJsonField> JSON_FIELDS;
  static {
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();

      // getDeclaredField throws if a field is renamed, and propagate rethrows that exception
      // unchecked, so class initialisation fails instead of leaving a partial map.
      fields.put("cache_id", FbJsonField.jsonField(MegaphoneLayoutResponse.class.
          getDeclaredField("cacheId")));
      fields.put("data", FbJsonField.jsonField(MegaphoneLayoutResponse.class.
          getDeclaredField("layout")));

    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    JSON_FIELDS = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = JSON_FIELDS.get(fieldName);
    if(field == null) {
      return super.getField(fieldName);
    }
    return field;
  }

  /**
   * Returns a new mutable set holding this class's keys plus any keys the base class reports; the
   * base set is skipped when it is null.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(JSON_FIELDS.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public MegaphoneLayoutResponseDeserializer() {
    init(MegaphoneLayoutResponse.class);
  }
}
