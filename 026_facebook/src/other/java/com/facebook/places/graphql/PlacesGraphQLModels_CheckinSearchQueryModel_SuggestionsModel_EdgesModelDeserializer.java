/*
 * Deserializes one suggestion edge, mapping the JSON keys context and node onto the edge model's
 * fields of the same names. Class load registers an instance in GlobalAutoGenDeserializerCache and
 * then builds the two-entry map by reflection. getField answers from that map before falling back
 * to FbJsonDeserializer, and getJsonFields returns the union of both name sets.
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
 * Deserializer for {@link PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel}
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelDeserializer extends FbJsonDeserializer {

    static {
      GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelDeserializer());
    }

    public PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelDeserializer() {
      init(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class);
    }

    /**
     * Holds exactly the two entries put below; assigned once and never replaced.
     */
    public final static Map<String, FbJsonField> suggestionsEdgesFields;
    public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();
      fields.addAll(suggestionsEdgesFields.keySet());
      Set<String> superFields = FbJsonDeserializer.getJsonFields();
      if (superFields != null) {
        fields.addAll(superFields);
      }
      return fields;
    }

    static {
        try {
          Map<String, FbJsonField> types = Maps.newHashMap();
          // Both fields must exist on the model; if either lookup throws, neither entry is kept
          // because the map is never assigned.
          types.put("context", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class.getDeclaredField("context")));
          types.put("node", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel.class.getDeclaredField("node")));
          suggestionsEdgesFields = Collections.unmodifiableMap(types);
        } catch (Exception e) {
          throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
      // For "context" or "node" the local entry is returned even if the base class knows the same
      // name.
      FbJsonField field = suggestionsEdgesFields.get(name);
      if (field == null) {
        field = super.getField(name);
      }
      return field;
    }
}
