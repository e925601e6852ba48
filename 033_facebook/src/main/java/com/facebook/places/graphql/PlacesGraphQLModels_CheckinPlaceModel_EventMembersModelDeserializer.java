/*
 * Holds the table from JSON names to fields that is used when reading the event members model,
 * whose only own key is count. The table is built once by reflection in a static block. getField
 * consults it before falling back to the superclass, and getJsonFields merges its keys with the
 * superclass set. The constructor hands the model class to init, and one instance goes to
 * GlobalAutoGenDeserializerCache.register at class initialization.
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

public class PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel.class, new PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelDeserializer());
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A name found in jsonFieldMap, such as count, is answered here; any other name, known or not,
    // is left to super.getField.
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field != null ? field : super.getField(fieldName);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // getDeclaredField throws NoSuchFieldException if the model lacks a field named count.
      // Throwables.propagate rethrows it unchecked, so class initialization fails instead of
      // leaving the table incomplete.
      map.put("count", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel.class.getDeclaredField("count")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    // A new set is built on each call, so callers may change it without touching the read-only
    // map. A null superclass set adds nothing.
    Set<String> mutatedFields = Sets.newHashSet();
    mutatedFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      mutatedFields.addAll(superFields);
    }
    return mutatedFields;
  }

  public PlacesGraphQLModels_CheckinPlaceModel_EventMembersModelDeserializer() {
    init(PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel.class);
  }
}
