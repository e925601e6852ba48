/*
 * Maps eight JSON names of a HomeResidenceQueryModel onto its Java fields, turning snake_case keys
 * such as "neighborhood_name" into camelCase fields such as neighborhoodName, and "__type__" into
 * graphqlObjectType. Loading the class first registers an instance with
 * GlobalAutoGenDeserializerCache and then builds the read-only fieldMap. getField looks a name up
 * in that map and defers to the base class when it is missing, while getJsonFields returns a new
 * set joining the map's keys with the base class's names.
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
 * Deserializer for objects of type PlacesGraphQLModels$HomeResidenceQueryModel
 * This class contains the mapping between the JSON field name in the key of the map and the name
 * of the instance field of the object.
 */
public class PlacesGraphQLModels_HomeResidenceQueryModelDeserializer
    extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(
        PlacesGraphQLModels$HomeResidenceQueryModel.class,
        new PlacesGraphQLModels_HomeResidenceQueryModelDeserializer());
  }

  // Pairs of (JSON field name, Java field)
  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> temp;
    try {
      // A plain HashMap is enough because it is wrapped read-only once filled and the temp
      // reference goes out of scope afterwards.
      temp = Maps.newHashMap();
      temp.put("__type__", FbJsonField.jsonField(
          PlacesGraphQLModels$HomeResidenceQueryModel.class.getDeclaredField("graphqlObjectType")));
      temp.put("name", FbJsonField.jsonField(
          PlacesGraphQLModels$HomeResidenceQueryModel.class.getDeclaredField("name")));
      temp.put("profile_picture_is_silhouette", FbJsonField.jsonField(
          PlacesGraphQLModels$HomeResidenceQueryModel.class.getDeclaredField("profilePictureIsSilhouette")));
      temp.put("neighborhood_name", FbJsonField.jsonField(
          PlacesGraphQLModels$HomeResidenceQueryModel.class.getDeclaredField("neighborhoodName")));
      temp.put("profile_picture", FbJsonField.jsonField(
          PlacesGraphQLModels$HomeResidenceQueryModel.class.getDeclaredField("profilePicture")));
      temp.put("address", FbJsonField.jsonField(
          PlacesGraphQLModels$HomeResidenceQueryModel.class.getDeclaredField("address")));
      temp.put("city", FbJsonField.jsonField(
          PlacesGraphQLModels$HomeResidenceQueryModel.class.getDeclaredField("city")));
      temp.put("privacy_option", FbJsonField.jsonField(
          PlacesGraphQLModels$HomeResidenceQueryModel.class.getDeclaredField("privacyOption")));
    } catch (Exception e) {
      // A missing declared field, for example if profilePictureIsSilhouette were renamed on the
      // model, surfaces here as an unchecked exception that aborts class initialization.
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(temp);
  }

  @Override
  public FbJsonField getField(
    String jsonFieldName) {
    FbJsonField jsonField = fieldMap.get(jsonFieldName);
    // Example: "city" resolves from fieldMap, while a name outside these eight keys goes to
    // super.getField.
    return (jsonField != null) ? jsonField : super.getField(jsonFieldName);
  }

  public static Set<String> getJsonFields(){
    Set<String> s = Sets.newHashSet();
    // A fresh set is built on every call, so callers may modify it without touching fieldMap.
    s.addAll(fieldMap.keySet());
    Set<String> s2 = FbJsonDeserializer.getJsonFields();
    if (s2 != null){
      s.addAll(s2);
    }
    return s;
  }

  public PlacesGraphQLModels_HomeResidenceQueryModelDeserializer() {
    this.init(PlacesGraphQLModels$HomeResidenceQueryModel.class);
  }
}
