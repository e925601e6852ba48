/*
 * Binds the JSON keys "__type__", "name" and "id" to the reflected fields of the creator model,
 * and registers this deserializer for that model class when the class is first initialized. A
 * lookup by key checks that fixed map first and then the base deserializer. getJsonFields reports
 * the union of both key sets.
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
 * Deserializer for SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel
 */
public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer extends FbJsonDeserializer {

  /**
   * Keyed by JSON name, filled once in the static block and read-only after that, so every
   * instance shares it.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;

  static {
    // Registration is the first step of class initialization and is keyed by the model class, so
    // the cache can find this deserializer from the model type alone.
    GlobalAutoGenDeserializerCache.register(
      SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class,
      new SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer());
    Map<String, FbJsonField> jsonDeserializerMap;
    try {
      jsonDeserializerMap = Maps.newHashMap();
      // The JSON key "__type__" is bound to the Java field graphqlObjectType, so here the key and
      // the field name differ.
      jsonDeserializerMap.put("__type__",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class
            .getDeclaredField("graphqlObjectType")));
      jsonDeserializerMap.put("name",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class
            .getDeclaredField("name")));
      jsonDeserializerMap.put("id",
        FbJsonField.jsonField(
          SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class
            .getDeclaredField("id")));
    } catch (Exception exception) {
      // If any of the three fields is missing, for example after a rename in the model, the error
      // surfaces here as an unchecked exception and the class fails to initialize.
      throw Throwables.propagate(exception);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonDeserializerMap);
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField deserializer = jsonFieldMap.get(fieldName);
    // Any key other than the three above falls through to the base class.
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

  public SharedImageHistoryQueryModels_PhotoNodeInfoModel_CreatorModelDeserializer() {
    init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel.class);
  }
}
