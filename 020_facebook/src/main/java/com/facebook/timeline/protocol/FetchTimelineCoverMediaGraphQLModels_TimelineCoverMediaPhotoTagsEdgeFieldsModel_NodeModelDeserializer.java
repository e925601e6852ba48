/*
 * Maps JSON keys to Java fields for the node model nested in a
 * TimelineCoverMediaPhotoTagsEdgeFields model. Loading the class registers an instance with
 * GlobalAutoGenDeserializerCache and builds a two-entry table by reflection. getField reads that
 * table before the base class, and getJsonFields merges its keys with the base set.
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
 * JSON deserializer for the node model of a TimelineCoverMediaPhotoTagsEdgeFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModel_NodeModelDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModel_NodeModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // The JSON key "__type__" is bound to the Java field graphqlObjectType, so the names differ
      // here, while "id" keeps the same name.
      map.put("__type__", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
      map.put("id", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel.class.getDeclaredField("id")));
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception ex) {
      // If the model lacks a graphqlObjectType or id field, getDeclaredField throws. propagate
      // turns that into an unchecked error from the static initializer, and the class cannot then
      // be used.
      throw Throwables.propagate(ex);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField result = fieldsByJsonName.get(fieldName);
    if (result == null) {
      return super.getField(fieldName);
    } else {
      return result;
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModel_NodeModelDeserializer() {

    init(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel.class);
    
  }
}
