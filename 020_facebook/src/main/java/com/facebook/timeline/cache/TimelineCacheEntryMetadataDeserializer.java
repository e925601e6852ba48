/*
 * Maps the JSON key "section" onto TimelineCacheEntryMetadata.mRelationshipType by reflection, and
 * registers itself in the global deserializer cache when the class loads. Field lookups consult
 * this map first and fall back to the parent deserializer for any other name.
 */
package com.facebook.timeline.cache;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class TimelineCacheEntryMetadataDeserializer extends FbJsonDeserializer {
  static
  {
    GlobalAutoGenDeserializerCache.register(TimelineCacheEntryMetadata.class, new TimelineCacheEntryMetadataDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static
  {
    Map<String, FbJsonField> fields = null;
    try {
      fields = Maps.newHashMap();
      fields.put("section", FbJsonField.jsonField(TimelineCacheEntryMetadata.class.getDeclaredField("mRelationshipType")));
    } catch (Exception e) {
      // A missing field becomes an unchecked exception, which fails class initialisation instead
      // of silently losing the mapping.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field != null ? field : super.getField(fieldName);
  }

  public static Set<String> getJsonFields()
  {
    Set names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    // Merges in the parent's field names, if any, so the result is "section" plus whatever the
    // base class reports.
    Set fields = FbJsonDeserializer.getJsonFields();
    if (fields != null) {
      names.addAll(fields);
    }
    return names;
  }

  public TimelineCacheEntryMetadataDeserializer()
  {
    init(TimelineCacheEntryMetadata.class);
  }
}
