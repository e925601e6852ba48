/*
 * Maps the JSON keys of a TimelineCoverMediaPhotoTagFields model onto its Java fields for the
 * FbJsonDeserializer machinery. Loading the class registers an instance and builds an unmodifiable
 * table from key to field. getField consults that table first and passes other keys to the base
 * class, and getJsonFields reports the keys handled.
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
 * JSON deserializer for the TimelineCoverMediaPhotoTagFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagFieldsModelDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    // Registration comes before the table is built, so the constructor runs while fieldsByJsonName
    // is still null and must not use it.
    GlobalAutoGenDeserializerCache.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagFieldsModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      map.put("location", FbJsonField.jsonField(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel.class.getDeclaredField("location")));
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception ex) {
      // getDeclaredField throws if the model has no field named "location". propagate rethrows
      // that unchecked, so class initialization fails instead of leaving the table unset.
      throw Throwables.propagate(ex);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField result = fieldsByJsonName.get(fieldName);
    // Any key absent from this table falls back to the base class lookup.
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

  public FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagFieldsModelDeserializer() {

    init(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel.class);
    
  }
}
