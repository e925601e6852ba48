/*
 * Binds the JSON keys "imageCount" and "photoResult" to the same-named fields of the
 * subsequent-shared-photos model, and registers this deserializer for that model when the class is
 * first initialized. getField checks this two-entry map before falling back to the base
 * deserializer. getJsonFields merges both key sets.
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
 * Deserializer for SharedImageHistoryQueryModels$SubsequentSharedPhotosModel
 */
public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer extends FbJsonDeserializer {

  /**
   * Two entries, "imageCount" and "photoResult". Both are fixed once the static block completes.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;

  static {
    // The deserializer is registered under the model class before the field map is assigned.
    GlobalAutoGenDeserializerCache.register(
      SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class,
      new SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer());
    Map<String, FbJsonField> jsonDeserializerMap;
    try {
      jsonDeserializerMap = Maps.newHashMap();
      // Each key equals its Java field name, so renaming either field in the model breaks this
      // lookup.
      jsonDeserializerMap.put("imageCount",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class
            .getDeclaredField("imageCount")));
      jsonDeserializerMap.put("photoResult",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class
            .getDeclaredField("photoResult")));
    } catch (Exception exception) {
      // The reflective lookup failing is rethrown unchecked, which fails class initialization.
      throw Throwables.propagate(exception);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonDeserializerMap);
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField deserializer = jsonFieldMap.get(fieldName);
    // A key such as "count" is not in this map and so falls through to the base class.
    return deserializer == null ? super.getField(fieldName) : deserializer;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFieldSet = Sets.newHashSet();
    jsonFieldSet.addAll(jsonFieldMap.keySet());
    Set<String> parentJsonFieldSet = FbJsonDeserializer.getJsonFields();
    // A null base set is skipped, leaving just "imageCount" and "photoResult".
    if (parentJsonFieldSet != null) {
      jsonFieldSet.addAll(parentJsonFieldSet);
    }
    return jsonFieldSet;
  }

  public SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer() {
    init(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class);
  }
}
