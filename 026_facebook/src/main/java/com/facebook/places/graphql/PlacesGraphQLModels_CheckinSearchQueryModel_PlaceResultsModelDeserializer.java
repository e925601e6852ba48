/*
 * Deserializes the place results model, whose only mapped JSON key is edges, bound to the model's
 * edges field. Setup runs once per class load: an instance is registered in
 * GlobalAutoGenDeserializerCache, then the one-entry map is built by reflection. getField and
 * getJsonFields read that map first and add what FbJsonDeserializer supplies.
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
 * Deserializer for {@link PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel}
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelDeserializer extends FbJsonDeserializer {

    static {
      GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelDeserializer());
    }

    public PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelDeserializer() {
      init(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel.class);
    }

    /**
     * Public and unmodifiable: other code may read it, but a put on it throws
     * UnsupportedOperationException.
     */
    public final static Map<String, FbJsonField> placeResultsFields;
    public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();
      // The result holds edges plus every name the base getJsonFields returns, with duplicates
      // collapsed by the set.
      fields.addAll(placeResultsFields.keySet());
      Set<String> superFields = FbJsonDeserializer.getJsonFields();
      if (superFields != null) {
        fields.addAll(superFields);
      }
      return fields;
    }

    static {
        try {
          Map<String, FbJsonField> types = Maps.newHashMap();
          types.put("edges", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel.class.getDeclaredField("edges")));
          placeResultsFields = Collections.unmodifiableMap(types);
        } catch (Exception e) {
          throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
      FbJsonField field = placeResultsFields.get(name);
      if (field == null) {
        field = super.getField(name);
      }
      return field;
    }
}
