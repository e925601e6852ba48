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
 * Deserializer for objects of type PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel
 * This class contains the mapping between the JSON field name in the key of the map and the name
 * of the instance field of the object.
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelDeserializer
    extends FbJsonDeserializer {

  static {
    // Static blocks run in source order, so this instance exists before fieldMap is assigned.
    GlobalAutoGenDeserializerCache.register(
        PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel.class,
        new PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelDeserializer());
  }

  // Pairs of (JSON field name, Java field)
  public static final Map<String, FbJsonField> fieldMap;
  static {
    Map<String, FbJsonField> temp;
    try {
      temp = Maps.newHashMap();
      // Passes SuggestionsModel.EdgesModel alongside the field for the "edges" key.
      // getDeclaredField throws if edges is renamed.
      temp.put("edges", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel.class.getDeclaredField("edges"), 
          PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class));
    } catch (Exception e) {
      // A lookup failure surfaces unchecked and stops class initialization.
      throw Throwables.propagate(e);
    }
    // No entries can be added after this wrap; put would throw.
    fieldMap = Collections.unmodifiableMap(temp);
  }

  @Override
  public FbJsonField getField(
    String jsonFieldName) {
    FbJsonField jsonField = fieldMap.get(jsonFieldName);
    // Own keys take precedence; unknown names are left to the superclass.
    return (jsonField != null) ? jsonField : super.getField(jsonFieldName);
  }

  public static Set<String> getJsonFields(){
    Set<String> s = Sets.newHashSet();
    s.addAll(fieldMap.keySet());
    // The base set may be null and is then skipped; a name in both sets is kept once.
    Set<String> s2 = FbJsonDeserializer.getJsonFields();
    if (s2 != null){
      s.addAll(s2);
    }
    return s;
  }

  public PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelDeserializer() {
    this.init(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel.class);
  }
}
