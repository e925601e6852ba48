/*
 * Binds the single JSON key "uri" to the field of the same name on the thumbnail model, and
 * registers this deserializer for that model when the class is first initialized. getField checks
 * that map before the base deserializer. getJsonFields returns the union of both key sets.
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

/**
 * Deserializer for SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer extends FbJsonDeserializer {

  /**
   * Holds one entry, "uri". It is read-only after the static block.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;

  static {
    // The deserializer is registered in the cache under the thumbnail model class before the map
    // is built.
    GlobalAutoGenDeserializerCache.register(
      SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class,
      new SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer());
    Map<String, FbJsonField> jsonDeserializerMap;
    try {
      jsonDeserializerMap = Maps.newHashMap();
      // The key matches the Java field name "uri", and the reflective lookup depends on that field
      // existing.
      jsonDeserializerMap.put("uri",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class
            .getDeclaredField("uri")));
    } catch (Exception exception) {
      // A missing field makes class initialization fail through this unchecked rethrow.
      throw Throwables.propagate(exception);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonDeserializerMap);
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField deserializer = jsonFieldMap.get(fieldName);
    // Any key besides "uri" resolves through the base class.
    return deserializer == null ? super.getField(fieldName) : deserializer;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFieldSet = Sets.newHashSet();
    jsonFieldSet.addAll(jsonFieldMap.keySet());
    Set<String> parentJsonFieldSet = FbJsonDeserializer.getJsonFields();
    if (parentJsonFieldSet != null) {
      jsonFieldSet.addAll(parentJsonFieldSet);
    }
    return jsonFieldSet;
  }

  public SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer() {
    // Ties the base deserializer to the thumbnail model class.
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class);
  }
}
