/*
 * Binds the single JSON key "count" to the same-named field of the image-count model, and
 * registers this deserializer for that model when the class is first initialized. getField checks
 * that map before the base deserializer. getJsonFields merges it with the base key set.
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
 * Deserializer for SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel
 */
public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer extends FbJsonDeserializer {

  /**
   * Holds one entry, "count". It is unmodifiable after the static block.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;

  static {
    // Registration keyed by the image-count model class happens first during class initialization.
    GlobalAutoGenDeserializerCache.register(
      SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class,
      new SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer());
    Map<String, FbJsonField> jsonDeserializerMap;
    try {
      jsonDeserializerMap = Maps.newHashMap();
      // The key equals the Java field name "count", and the reflective lookup fails if that field
      // is absent.
      jsonDeserializerMap.put("count",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class
            .getDeclaredField("count")));
    } catch (Exception exception) {
      // The failure is rethrown unchecked, so class initialization fails instead of leaving a
      // partial map.
      throw Throwables.propagate(exception);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonDeserializerMap);
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField deserializer = jsonFieldMap.get(fieldName);
    // Any key besides "count" is handed to the base class.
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

  public SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer() {
    // Ties the base deserializer to the image-count model class.
    init(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class);
  }
}
