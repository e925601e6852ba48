/*
 * Maps the JSON keys tracking, place_results and suggestions onto the search query model's fields
 * so FbJsonDeserializer can fill them. One static block registers an instance in
 * GlobalAutoGenDeserializerCache, and a second builds the unmodifiable key map by reflection.
 * getField and getJsonFields consult that map ahead of the base class.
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
 * Deserializer for {@link PlacesGraphQLModels$CheckinSearchQueryModel}
 */
public class PlacesGraphQLModels_CheckinSearchQueryModelDeserializer extends FbJsonDeserializer {

    static {
      GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinSearchQueryModel.class, new PlacesGraphQLModels_CheckinSearchQueryModelDeserializer());
    }

    public PlacesGraphQLModels_CheckinSearchQueryModelDeserializer() {
      init(PlacesGraphQLModels$CheckinSearchQueryModel.class);
    }

    public final static Map<String, FbJsonField> checkinSearchQueryFields;
    public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();
      fields.addAll(checkinSearchQueryFields.keySet());
      Set<String> superFields = FbJsonDeserializer.getJsonFields();
      if (superFields != null) {
        fields.addAll(superFields);
      }
      return fields;
    }

    static {
        try {
          Map<String, FbJsonField> types = Maps.newHashMap();
          // getDeclaredField sees only fields declared on the model class itself, so renaming one
          // there, such as placeResults, throws NoSuchFieldException at class load.
          types.put("tracking", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel.class.getDeclaredField("tracking")));
          types.put("place_results", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel.class.getDeclaredField("placeResults")));
          types.put("suggestions", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel.class.getDeclaredField("suggestions")));
          checkinSearchQueryFields = Collections.unmodifiableMap(types);
        } catch (Exception e) {
          throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
      // Local keys win over any same-named key the base class knows; only unknown names reach
      // super.getField.
      FbJsonField field = checkinSearchQueryFields.get(name);
      if (field == null) {
        field = super.getField(name);
      }
      return field;
    }
}
