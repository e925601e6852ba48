/*
 * Maps the JSON keys __type__, name and location to fields of the event place model for reading.
 * The reflected table is filled once at class initialization. getField checks it first and then
 * defers to the superclass, and getJsonFields reports the union of both key sets. The constructor
 * passes the model class to init, and one instance is registered with
 * GlobalAutoGenDeserializerCache when the class loads.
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

public class PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel.class, new PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelDeserializer());
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Local keys win. A name such as location resolves from the table, and anything absent falls
    // through to super.getField.
    return field != null ? field : super.getField(fieldName);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // The JSON key __type__ binds to the Java field graphqlObjectType, matching the key the
      // serializer writes for that same field.
      map.put("__type__", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel.class.getDeclaredField("graphqlObjectType")));
      map.put("name", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel.class.getDeclaredField("name")));
      map.put("location", FbJsonField.jsonField(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel.class.getDeclaredField("location")));
    } catch (Exception e) {
      // A missing declared field surfaces here as an unchecked exception, which aborts class
      // initialization.
      throw Throwables.propagate(e);
    }
    // The table is wrapped read-only after filling, so lookups in getField see a table that no
    // caller can alter.
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  public static Set<String> getJsonFields() {
    // Returns a fresh, mutable set of this table's three keys plus any keys the superclass
    // reports; a null superclass result is skipped.
    Set<String> mutatedFields = Sets.newHashSet();
    mutatedFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      mutatedFields.addAll(superFields);
    }
    return mutatedFields;
  }

  public PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModelDeserializer() {
    init(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel.class);
  }
}
