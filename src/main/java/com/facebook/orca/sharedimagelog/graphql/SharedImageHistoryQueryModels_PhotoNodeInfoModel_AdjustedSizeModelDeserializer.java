/*
 * Registers a JSON deserializer for
 * SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel and maps its single JSON key,
 * "uri", to the model field of the same name. The static block registers one instance with
 * GlobalAutoGenDeserializerCache and then builds the shared read-only FIELD_MAP. getField tries
 * that map first and otherwise asks the superclass. getJsonFields returns "uri" together with any
 * keys the superclass reports.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("uri", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel.class.getDeclaredField("uri")));
      FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a fresh set on each call; "uri" is always in it.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Only "uri" is found here; every other key goes to the superclass.
    FbJsonField field = FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public SharedImageHistoryQueryModels_PhotoNodeInfoModel_AdjustedSizeModelDeserializer() {
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel.class);
  }
}
