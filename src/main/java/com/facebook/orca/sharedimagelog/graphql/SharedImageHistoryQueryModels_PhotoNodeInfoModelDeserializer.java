/*
 * Registers a JSON deserializer for SharedImageHistoryQueryModels$PhotoNodeInfoModel and maps each
 * JSON key of a photo node to the model field that receives its value, found by reflection. The
 * static block runs once, when the class loads. It first registers one instance with
 * GlobalAutoGenDeserializerCache and then builds FIELD_MAP, which every instance shares. getField
 * looks a key up in that map and falls back to the superclass for any key the map lacks.
 * getJsonFields reports the map's keys together with those the superclass gives.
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

public class SharedImageHistoryQueryModels_PhotoNodeInfoModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELD_MAP;

  static {
    GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModelDeserializer());
    try {
      // Most keys are the snake_case JSON names of camelCase fields, but "fullsizedImageString" is
      // the same in the JSON and in the model. A key added here needs a declared field of exactly
      // that name on the model.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("adjusted_size", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class.getDeclaredField("adjustedSize")));
      fieldsByKey.put("creation_time", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class.getDeclaredField("creationTime")));
      fieldsByKey.put("creator", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class.getDeclaredField("creator")));
      fieldsByKey.put("fullsizedImageString", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class.getDeclaredField("fullsizedImageString")));
      fieldsByKey.put("id", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class.getDeclaredField("id")));
      fieldsByKey.put("message_object", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class.getDeclaredField("messageObject")));
      fieldsByKey.put("thumbnail", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class.getDeclaredField("thumbnail")));
      // Wrapping the map makes it read-only, so later calls cannot add or change a key while
      // instances are reading it.
      FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // getDeclaredField throws NoSuchFieldException when a field is renamed or removed; Guava
      // wraps it unchecked, so loading this class fails.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new mutable set on each call, so a caller may change it without touching FIELD_MAP.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // The superclass set is merged only when it is not null; a key present in both appears once.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example "creator" returns the creator field's FbJsonField, while an unknown key such as
    // "owner" is passed to the superclass.
    FbJsonField field = FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public SharedImageHistoryQueryModels_PhotoNodeInfoModelDeserializer() {
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class);
  }
}
