/*
 * Builds the table that maps the JSON key edges to the place results model's edges field. The
 * first time it builds the table, it also registers a deserializer for that model with a global
 * cache. The static block triggers this when the class loads. Synchronizing getFields keeps the
 * build and the registration to a single run.
 */
package com.facebook.messaging.location.sending.graphql;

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
 * Maps the JSON keys of the model to its fields, found by reflection.
 */
public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModelDeserializer extends FbJsonDeserializer {
  /**
   * Stays null until the first getFields call. It is then set once to an unmodifiable map.
   */
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModelDeserializer() {
    // Binds this instance to the place results model class.
    init(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
          // Reflection fails with NoSuchFieldException if the model's field is renamed.
          // Throwables.propagate turns that into an unchecked exception thrown from getFields.
          fieldMap.put("edges", FbJsonField.jsonField(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel.class.getDeclaredField("edges")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // This runs only on the call that fills the table. Later calls skip straight to the return.
      GlobalAutoGenDeserializerCache.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String str) {
    // A key such as edges is answered from this table. Any other key falls back to the base
    // class's getField.
    FbJsonField fbJsonField = getFields().get(str);
    return fbJsonField == null ? super.getField(str) : fbJsonField;
  }

  public static Set<String> getJsonFields() {
    // The set is copied fresh each time, so adding to it never changes the shared table.
    Set<String> result = Sets.newHashSet();
    result.addAll(getFields().keySet());
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      result.addAll(jsonFields);
    }
    return result;
  }
}
