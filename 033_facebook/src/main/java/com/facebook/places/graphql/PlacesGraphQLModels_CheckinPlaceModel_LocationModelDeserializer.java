/*
 * Maps the JSON keys latitude and longitude to fields of the check-in place's location model for
 * reading. Reflection fills the table once at class initialization, and the table is then wrapped
 * read-only. getField uses it before deferring to the superclass, and getJsonFields merges its
 * keys with those of the superclass. The constructor passes the model class to init, and one
 * instance goes to GlobalAutoGenDeserializerCache.register.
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

public class PlacesGraphQLModels_CheckinPlaceModel_LocationModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel$LocationModel.class, new PlacesGraphQLModels_CheckinPlaceModel_LocationModelDeserializer());
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Only names missing from jsonFieldMap reach the superclass lookup.
    return field != null ? field : super.getField(fieldName);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // A model without a declared latitude or longitude field makes getDeclaredField throw.
      // propagate turns that into an unchecked exception, so the class fails to initialize.
      map.put("latitude", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$LocationModel.class.getDeclaredField("latitude")));
      map.put("longitude", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$LocationModel.class.getDeclaredField("longitude")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    // Returns a fresh, mutable set containing latitude, longitude and any superclass keys; a null
    // superclass set contributes nothing.
    Set<String> mutatedFields = Sets.newHashSet();
    mutatedFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      mutatedFields.addAll(superFields);
    }
    return mutatedFields;
  }

  public PlacesGraphQLModels_CheckinPlaceModel_LocationModelDeserializer() {
    init(PlacesGraphQLModels$CheckinPlaceModel$LocationModel.class);
  }
}
