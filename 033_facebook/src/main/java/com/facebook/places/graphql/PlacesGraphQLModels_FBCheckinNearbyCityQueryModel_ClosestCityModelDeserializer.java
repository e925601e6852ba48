/*
 * Maps the JSON names "__type__", "id" and "name" of a ClosestCityModel onto its Java fields;
 * "__type__" goes to graphqlObjectType and the other two keep their names. Loading the class
 * registers an instance with GlobalAutoGenDeserializerCache and then fills the read-only fieldMap.
 * getField checks that map before deferring to the base class, and getJsonFields returns a fresh
 * set of the map's keys plus the base class's names.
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
 * Deserializer for objects of type PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel
 * This class contains the mapping between the JSON field name in the key of the map and the name
 * of the instance field of the object.
 */
public class PlacesGraphQLModels_FBCheckinNearbyCityQueryModel_ClosestCityModelDeserializer
    extends FbJsonDeserializer {

  static {
    // Registration runs before the fieldMap block, since static initializers execute in textual
    // order.
    GlobalAutoGenDeserializerCache.register(
        PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel.class,
        new PlacesGraphQLModels_FBCheckinNearbyCityQueryModel_ClosestCityModelDeserializer());
  }

  // Pairs of (JSON field name, Java field)
  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> temp;
    try {
      temp = Maps.newHashMap();
      // The JSON key and the Java field name differ here, so a rename on either side must be
      // mirrored in this entry and in the ClosestCityModel serializer's writeFields, which writes
      // graphqlObjectType under the same key.
      temp.put("__type__", FbJsonField.jsonField(
          PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel.class.getDeclaredField("graphqlObjectType")));
      temp.put("id", FbJsonField.jsonField(
          PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel.class.getDeclaredField("id")));
      temp.put("name", FbJsonField.jsonField(
          PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel.class.getDeclaredField("name")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(temp);
  }

  @Override
  public FbJsonField getField(
    String jsonFieldName) {
    FbJsonField jsonField = fieldMap.get(jsonFieldName);
    return (jsonField != null) ? jsonField : super.getField(jsonFieldName);
  }

  public static Set<String> getJsonFields(){
    Set<String> s = Sets.newHashSet();
    s.addAll(fieldMap.keySet());
    Set<String> s2 = FbJsonDeserializer.getJsonFields();
    // The base set may be null; skipping it then yields just the three keys of fieldMap.
    if (s2 != null){
      s.addAll(s2);
    }
    return s;
  }

  public PlacesGraphQLModels_FBCheckinNearbyCityQueryModel_ClosestCityModelDeserializer() {
    this.init(PlacesGraphQLModels$FBCheckinNearbyCityQueryModel$ClosestCityModel.class);
  }
}
