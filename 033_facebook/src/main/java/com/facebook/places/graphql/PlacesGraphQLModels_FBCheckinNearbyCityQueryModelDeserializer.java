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
 * Deserializer for objects of type PlacesGraphQLModels$FBCheckinNearbyCityQueryModel
 * This class contains the mapping between the JSON field name in the key of the map and the name
 * of the instance field of the object.
 */
public class PlacesGraphQLModels_FBCheckinNearbyCityQueryModelDeserializer
    extends FbJsonDeserializer {

  static {
    // Static blocks run in source order, so this instance is built before fieldMap is assigned.
    GlobalAutoGenDeserializerCache.register(
        PlacesGraphQLModels$FBCheckinNearbyCityQueryModel.class,
        new PlacesGraphQLModels_FBCheckinNearbyCityQueryModelDeserializer());
  }

  // Pairs of (JSON field name, Java field)
  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> temp;
    try {
      temp = Maps.newHashMap();
      // The JSON key closest_city fills the Java field closestCity. The names differ, so a rename
      // on either side must be made here too.
      temp.put("closest_city", FbJsonField.jsonField(
          PlacesGraphQLModels$FBCheckinNearbyCityQueryModel.class.getDeclaredField("closestCity")));
    } catch (Exception e) {
      // Rethrows unchecked, so a bad field name fails class initialization.
      throw Throwables.propagate(e);
    }
    // Frozen after this; any put throws.
    fieldMap = Collections.unmodifiableMap(temp);
  }

  @Override
  public FbJsonField getField(
    String jsonFieldName) {
    FbJsonField jsonField = fieldMap.get(jsonFieldName);
    // Local keys first; anything else goes to the superclass.
    return (jsonField != null) ? jsonField : super.getField(jsonFieldName);
  }

  public static Set<String> getJsonFields(){
    Set<String> s = Sets.newHashSet();
    s.addAll(fieldMap.keySet());
    // A null base set adds nothing, and shared names are kept once.
    Set<String> s2 = FbJsonDeserializer.getJsonFields();
    if (s2 != null){
      s.addAll(s2);
    }
    return s;
  }

  public PlacesGraphQLModels_FBCheckinNearbyCityQueryModelDeserializer() {
    this.init(PlacesGraphQLModels$FBCheckinNearbyCityQueryModel.class);
  }
}
