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
 * Deserializer for objects of type PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel
 * This class contains the mapping between the JSON field name in the key of the map and the name
 * of the instance field of the object.
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelDeserializer
    extends FbJsonDeserializer {

  static {
    // Static blocks run in source order, so this instance is built before fieldMap below is
    // assigned.
    GlobalAutoGenDeserializerCache.register(
        PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel.class,
        new PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelDeserializer());
  }

  // Pairs of (JSON field name, Java field)
  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> temp;
    try {
      temp = Maps.newHashMap();
      // getDeclaredField throws if the model's node field is renamed or removed.
      temp.put("node", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel.class.getDeclaredField("node")));
    } catch (Exception e) {
      // Rethrows as unchecked, so a missing field makes class initialization fail.
      throw Throwables.propagate(e);
    }
    // Read-only from here on; any later put throws.
    fieldMap = Collections.unmodifiableMap(temp);
  }

  @Override
  public FbJsonField getField(
    String jsonFieldName) {
    FbJsonField jsonField = fieldMap.get(jsonFieldName);
    // Names in fieldMap win; every other name falls through to the superclass.
    return (jsonField != null) ? jsonField : super.getField(jsonFieldName);
  }

  public static Set<String> getJsonFields(){
    Set<String> s = Sets.newHashSet();
    s.addAll(fieldMap.keySet());
    // A null base set is skipped, and a name in both sets appears once.
    Set<String> s2 = FbJsonDeserializer.getJsonFields();
    if (s2 != null){
      s.addAll(s2);
    }
    return s;
  }

  public PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelDeserializer() {
    this.init(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel.class);
  }
}
