/*
 * Maps the JSON key uri to the profile picture model's uri field for reading. The table is built
 * once by reflection and wrapped read-only. getField prefers it over the superclass lookup, and
 * getJsonFields merges its key with those of the superclass. The constructor passes the model
 * class to init, and one instance is registered with GlobalAutoGenDeserializerCache at class
 * initialization.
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

public class PlacesGraphQLModels_CheckinPlaceModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel.class, new PlacesGraphQLModels_CheckinPlaceModel_ProfilePictureModelDeserializer());
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // A lookup of uri is answered locally; any other name is delegated to super.getField.
    return field != null ? field : super.getField(fieldName);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // getDeclaredField fails if the model has no uri field. The exception is rethrown unchecked,
      // so the class cannot initialize with an empty table.
      map.put("uri", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel.class.getDeclaredField("uri")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    // Returns a fresh, mutable set of uri plus any superclass keys; a null superclass result is
    // skipped.
    Set<String> mutatedFields = Sets.newHashSet();
    mutatedFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      mutatedFields.addAll(superFields);
    }
    return mutatedFields;
  }

  public PlacesGraphQLModels_CheckinPlaceModel_ProfilePictureModelDeserializer() {
    init(PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel.class);
  }
}
