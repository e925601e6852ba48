/*
 * Maps the JSON names "context" and "node" of a SuggestionsModel$EdgesModel onto the model's Java
 * fields of the same names for FbJsonDeserializer. Loading the class registers one instance with
 * GlobalAutoGenDeserializerCache and then builds the read-only fieldMap. getField consults that
 * map first and defers to the base class for any other name, while getJsonFields joins the map's
 * keys with the base class's static set.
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

/**
 * Deserializer for objects of type PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel
 * This class contains the mapping between the JSON field name in the key of the map and the name
 * of the instance field of the object.
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelDeserializer
    extends FbJsonDeserializer {

  static {
    // Static blocks run in textual order, so this instance is built and registered before fieldMap
    // below is assigned.
    GlobalAutoGenDeserializerCache.register(
        PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class,
        new PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelDeserializer());
  }

  // Pairs of (JSON field name, Java field)
  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> temp;
    try {
      temp = Maps.newHashMap();
      temp.put("context", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class.getDeclaredField("context")));
      temp.put("node", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class.getDeclaredField("node")));
    } catch (Exception e) {
      // getDeclaredField throws NoSuchFieldException if the model lacks a named field; it is
      // rethrown unchecked, so class initialization fails rather than leaving fieldMap unset.
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(temp);
  }

  @Override
  public FbJsonField getField(
    String jsonFieldName) {
    FbJsonField jsonField = fieldMap.get(jsonFieldName);
    // Any name other than "context" or "node" misses the map and falls through to the base class
    // lookup.
    return (jsonField != null) ? jsonField : super.getField(jsonFieldName);
  }

  public static Set<String> getJsonFields(){
    Set<String> s = Sets.newHashSet();
    s.addAll(fieldMap.keySet());
    Set<String> s2 = FbJsonDeserializer.getJsonFields();
    if (s2 != null){
      s.addAll(s2);
    }
    return s;
  }

  public PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelDeserializer() {
    this.init(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class);
  }
}
