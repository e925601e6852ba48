/*
 * Binds the JSON keys "__type__", "id" and "message" to the reflected fields of the message-object
 * model, and registers this deserializer for that model when the class is first initialized.
 * getField checks this class's own map before the base deserializer. getJsonFields returns both
 * key sets merged.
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
 * Deserializer for SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer extends FbJsonDeserializer {

  /**
   * Built once in the static block and wrapped as unmodifiable, so it cannot change after class
   * initialization.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;

  static {
    // The instance is created and registered before the field map below is assigned.
    GlobalAutoGenDeserializerCache.register(
      SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class,
      new SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer());
    Map<String, FbJsonField> jsonDeserializerMap;
    try {
      jsonDeserializerMap = Maps.newHashMap();
      // "__type__" maps to the Java field graphqlObjectType, while "id" and "message" use matching
      // field names. Renaming any of these fields breaks the reflective lookup.
      jsonDeserializerMap.put("__type__",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class
            .getDeclaredField("graphqlObjectType")));
      jsonDeserializerMap.put("id",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class
            .getDeclaredField("id")));
      jsonDeserializerMap.put("message",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class
            .getDeclaredField("message")));
    } catch (Exception exception) {
      // A reflection failure such as NoSuchFieldException is rethrown unchecked, so class
      // initialization fails instead of leaving a partial map.
      throw Throwables.propagate(exception);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonDeserializerMap);
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField deserializer = jsonFieldMap.get(fieldName);
    // A key that is not in the map, for example "text", is resolved by the base deserializer.
    return deserializer == null ? super.getField(fieldName) : deserializer;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFieldSet = Sets.newHashSet();
    jsonFieldSet.addAll(jsonFieldMap.keySet());
    // The base set may be null. In that case the result is just this class's keys: "__type__",
    // "id" and "message".
    Set<String> parentJsonFieldSet = FbJsonDeserializer.getJsonFields();
    if (parentJsonFieldSet != null) {
      jsonFieldSet.addAll(parentJsonFieldSet);
    }
    return jsonFieldSet;
  }

  public SharedImageHistoryQueryModels_PhotoNodeInfoModel_MessageObjectModelDeserializer() {
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel.class);
  }
}
