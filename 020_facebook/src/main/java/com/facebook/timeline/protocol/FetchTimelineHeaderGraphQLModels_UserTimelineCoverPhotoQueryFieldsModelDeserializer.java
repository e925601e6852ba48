/*
 * Binds the JSON key "cover_photo" to the model's coverPhoto field so the shared JSON layer can
 * fill that model. On class load it registers an instance in the global cache and freezes a
 * one-entry map. getField resolves that key locally and sends every other name to the parent.
 */
package com.facebook.timeline.protocol;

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
 * Deserializer for FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel
 */
public class FetchTimelineHeaderGraphQLModels_UserTimelineCoverPhotoQueryFieldsModelDeserializer extends FbJsonDeserializer {
  static {
    // Runs once, when the class is initialized; until then the cache has no entry for this model
    // type.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel.class, new FetchTimelineHeaderGraphQLModels_UserTimelineCoverPhotoQueryFieldsModelDeserializer());
  }

  /**
   * This map is unmodifiable after the static block, so its entries can only change by editing the
   * put calls.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;
  static {
    Map<String, FbJsonField> _map;
    try {
      _map = Maps.newHashMap();
      // The JSON key uses snake case and the Java field uses camel case, so the two names must be
      // kept in step by hand.
      _map.put("cover_photo", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel.class.getDeclaredField("coverPhoto")));
      fieldsByJsonName = Collections.unmodifiableMap(_map);
    } catch (Exception e) {
      // Throwables.propagate wraps checked reflection errors, so a missing field surfaces as a
      // failed class load.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldsByJsonName.get(fieldName);
    // For example, "cover_photo" is returned from the map, while "id" goes to super.getField.
    return field == null? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> keys =  Sets.newHashSet();
    keys.addAll(fieldsByJsonName.keySet());
    // The parent's keys are added when present; if it returns null, the result holds only
    // "cover_photo".
    Set<String> superKeys = FbJsonDeserializer.getJsonFields();
    if (superKeys != null) {
      keys.addAll(superKeys);
    }
    return keys;
  }

  public FetchTimelineHeaderGraphQLModels_UserTimelineCoverPhotoQueryFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel.class);
  }
}
