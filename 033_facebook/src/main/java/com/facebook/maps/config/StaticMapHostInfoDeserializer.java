package com.facebook.maps.config;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class StaticMapHostInfoDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> JSON_FIELDS;

  static {
    // Registration happens once, at class initialization, before the field map is built.
    GlobalAutoGenDeserializerCache.register(StaticMapHostInfo.class, new StaticMapHostInfoDeserializer());
    Map<String, FbJsonField> jsonFields;
    try {
      jsonFields = Maps.newHashMap();
      // Fields are looked up by their Java names. If a field is renamed, getDeclaredField throws
      // here, and the error is rethrown unchecked during class initialization.
      jsonFields.put("host_name", FbJsonField.jsonField(StaticMapHostInfo.class.getDeclaredField("hostName")));
      jsonFields.put("expiration_time", FbJsonField.jsonField(StaticMapHostInfo.class.getDeclaredField("expirationTime")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // The map is wrapped read-only so that callers of JSON_FIELDS cannot change the mapping.
    JSON_FIELDS = Collections.unmodifiableMap(jsonFields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = JSON_FIELDS.get(fieldName);
    if (field == null) {
      // Names not in the map fall through to the parent deserializer's lookup.
      return super.getField(fieldName);
    }
    return field;
  }

  /**
   * A new set is returned on each call. A null parent set is skipped, so the result then holds
   * only the two keys.
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(JSON_FIELDS.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      fields.addAll(parentFields);
    }
    return fields;
  }

  public StaticMapHostInfoDeserializer() {
    init(StaticMapHostInfo.class);
  }
}
