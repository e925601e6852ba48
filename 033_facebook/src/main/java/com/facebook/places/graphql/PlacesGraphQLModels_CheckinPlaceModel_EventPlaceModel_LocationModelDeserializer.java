/*
 * Supplies the reflected field table for reading the location nested in the event place model,
 * covering latitude and longitude. The table is built once in a static block and then frozen
 * read-only. getField answers from it before asking the superclass, and getJsonFields returns the
 * two keys merged with the superclass keys. The constructor calls init with the model class, and
 * one instance is registered with GlobalAutoGenDeserializerCache at class initialization.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel.class, new PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelDeserializer());
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // For example, latitude resolves locally, while a name outside the table, such as altitude, is
    // passed to super.getField.
    return field != null ? field : super.getField(fieldName);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // Each JSON key here matches its Java field name exactly. getDeclaredField fails on a
      // missing field, and the failure is rethrown below.
      map.put("latitude", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel.class.getDeclaredField("latitude")));
      map.put("longitude", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel.class.getDeclaredField("longitude")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // Assigned only after both entries succeed, so the final field never holds a partly filled
    // table.
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    // A new set on every call; adding to it has no effect on jsonFieldMap.
    Set<String> mutatedFields = Sets.newHashSet();
    mutatedFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      mutatedFields.addAll(superFields);
    }
    return mutatedFields;
  }

  public PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelDeserializer() {
    init(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel.class);
  }
}
