/*
 * Deserializes one place results edge, whose only mapped JSON key is node, bound by reflection to
 * the edge model's node field. Class load registers an instance in GlobalAutoGenDeserializerCache
 * and then builds the one-entry map. getField checks that map before FbJsonDeserializer, and
 * getJsonFields merges the map's key with the base names.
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
 * Deserializer for {@link PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel}
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelDeserializer extends FbJsonDeserializer {

    static {
      // This block precedes the map's block, so the instance is constructed while
      // placeResultsEdgesFields is still null.
      GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelDeserializer());
    }

    public PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelDeserializer() {
      init(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel.class);
    }

    public final static Map<String, FbJsonField> placeResultsEdgesFields;
    public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();
      fields.addAll(placeResultsEdgesFields.keySet());
      Set<String> superFields = FbJsonDeserializer.getJsonFields();
      if (superFields != null) {
        fields.addAll(superFields);
      }
      return fields;
    }

    static {
        try {
          Map<String, FbJsonField> types = Maps.newHashMap();
          // A missing node field makes getDeclaredField throw, and the catch below turns that into
          // a failed class initialization.
          types.put("node", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel.class.getDeclaredField("node")));
          placeResultsEdgesFields = Collections.unmodifiableMap(types);
        } catch (Exception e) {
          throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
      // "node" resolves here; any other name, such as "edges", is left to super.getField.
      FbJsonField field = placeResultsEdgesFields.get(name);
      if (field == null) {
        field = super.getField(name);
      }
      return field;
    }
}
