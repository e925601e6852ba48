/*
 * Tells the shared deserializer machinery how to fill a parameter-set model from JSON. Class
 * initialization registers an instance with GlobalAutoGenDeserializerCache and builds a read-only
 * map from JSON key to FbJsonField. The only key is "nodes", bound to the field of the same name
 * together with the nested ParameterSetsNodesModel class. getField consults that map first, and
 * getJsonFields reports these keys merged with the base class's.
 */
package com.facebook.maps.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModelDeserializer extends FbJsonDeserializer {

  /**
   * Assigned once, at the end of the static block, as an unmodifiable view of a map that no other
   * code keeps, so its contents cannot change after class initialization.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  public FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModelDeserializer() {
    init(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel.class);
  }

  @Override
  public FbJsonField getField(String jsonName) {
    // Any key other than "nodes" finds nothing here and falls through to the base class lookup.
    FbJsonField jsonField = fieldsByJsonName.get(jsonName);
    if (jsonField == null) {
      return super.getField(jsonName);
    }
    return jsonField;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonNames = Sets.newHashSet();
    jsonNames.addAll(fieldsByJsonName.keySet());
    // The base set may be null, hence the check; each call returns a fresh HashSet, so callers can
    // modify the result without touching the map.
    Set<String> superJsonNames = FbJsonDeserializer.getJsonFields();
    if (superJsonNames != null) {
      jsonNames.addAll(superJsonNames);
    }
    return jsonNames;
  }

  static {
    GlobalAutoGenDeserializerCache.register(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel.class, new FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModelDeserializer());
    Map<String, FbJsonField> jsonNamesToFields;
    try {
      jsonNamesToFields = Maps.newHashMap();
      jsonNamesToFields.put("nodes", FbJsonField.jsonField(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel.class.getDeclaredField("nodes"), FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel.class));
    } catch (Exception e) {
      // getDeclaredField throws the checked NoSuchFieldException if "nodes" is not declared;
      // propagate rethrows it unchecked, which fails class initialization with
      // ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }

    fieldsByJsonName = Collections.unmodifiableMap(jsonNamesToFields);
  }
}
