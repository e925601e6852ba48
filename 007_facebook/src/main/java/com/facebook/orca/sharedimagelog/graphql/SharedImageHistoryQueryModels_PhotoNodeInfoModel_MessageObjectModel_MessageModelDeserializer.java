/*
 * Binds the single JSON key "text" to the field of the same name on the message model, and
 * registers this deserializer for that model when the class is first initialized. getField checks
 * that one-entry map before the base deserializer. getJsonFields merges it with the base key set.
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
 * Deserializer for SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer extends FbJsonDeserializer {

  /**
   * Holds exactly one entry, "text". It is unmodifiable once the static block finishes.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;

  static {
    // Registration keyed by the model class happens first in the static block.
    GlobalAutoGenDeserializerCache.register(
      SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class,
      new SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer());
    Map<String, FbJsonField> jsonDeserializerMap;
    try {
      jsonDeserializerMap = Maps.newHashMap();
      // The key and the Java field name are both "text". If the model field is renamed, this
      // lookup throws.
      jsonDeserializerMap.put("text",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class
            .getDeclaredField("text")));
    } catch (Exception exception) {
      // The reflective lookup failing is rethrown unchecked, which aborts class initialization.
      throw Throwables.propagate(exception);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonDeserializerMap);
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField deserializer = jsonFieldMap.get(fieldName);
    // Any key besides "text" goes to the base class.
    return deserializer == null ? super.getField(fieldName) : deserializer;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFieldSet = Sets.newHashSet();
    jsonFieldSet.addAll(jsonFieldMap.keySet());
    // A null base set is skipped, leaving only "text" in the result.
    Set<String> parentJsonFieldSet = FbJsonDeserializer.getJsonFields();
    if (parentJsonFieldSet != null) {
      jsonFieldSet.addAll(parentJsonFieldSet);
    }
    return jsonFieldSet;
  }

  public SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModel_MessageModelDeserializer() {
    // Ties the base deserializer to the message model class.
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel.class);
  }
}
