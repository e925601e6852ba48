/*
 * Deserializes the suggestions model, whose only mapped JSON key is edges, bound to the model's
 * edges field. One instance is registered in GlobalAutoGenDeserializerCache at class load, then
 * the single-entry map is built. getField resolves names from it first, and getJsonFields joins
 * its key with those of FbJsonDeserializer.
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
 * Deserializer for {@link PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel}
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelDeserializer extends FbJsonDeserializer {

    static {
      GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelDeserializer());
    }

    public PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModelDeserializer() {
      init(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel.class);
    }

    public final static Map<String, FbJsonField> suggestionsFields;
    public static Set<String> getJsonFields() {
      Set<String> fields = Sets.newHashSet();
      // Copies only the keys, so the returned set can be changed freely without altering
      // suggestionsFields.
      fields.addAll(suggestionsFields.keySet());
      Set<String> superFields = FbJsonDeserializer.getJsonFields();
      if (superFields != null) {
        fields.addAll(superFields);
      }
      return fields;
    }

    static {
        try {
          Map<String, FbJsonField> types = Maps.newHashMap();
          // The JSON key and the Java field share the name edges here, unlike place_results in the
          // search query deserializer, which maps to a camelCase field.
          types.put("edges", FbJsonField.jsonField(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel.class.getDeclaredField("edges")));
          suggestionsFields = Collections.unmodifiableMap(types);
        } catch (Exception e) {
          throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String name) {
      FbJsonField field = suggestionsFields.get(name);
      if (field == null) {
        field = super.getField(name);
      }
      return field;
    }
}
