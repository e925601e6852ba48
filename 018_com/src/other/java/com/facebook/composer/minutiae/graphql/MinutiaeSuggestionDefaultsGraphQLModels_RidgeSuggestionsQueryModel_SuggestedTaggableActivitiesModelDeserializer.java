/*
 * Reads the JSON form of SuggestedTaggableActivitiesModel using two mapped names: "has_commercial"
 * for the field hasCommercial, and "edges" for the field edges. The edges entry also carries the
 * MinutiaeTaggableSuggestionsModel class. When the class loads, a shared instance is registered in
 * GlobalAutoGenDeserializerCache and then the map is built. getField checks the map before the
 * base class, and getJsonFields merges both sources.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

  public class MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelDeserializer extends FbJsonDeserializer {
    static {
      // Because static blocks run in textual order, this instance is built, and its init called,
      // before fieldsByJsonName is assigned.
      GlobalAutoGenDeserializerCache.register(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class, new MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelDeserializer());
    }

    public static final Map<String, FbJsonField> fieldsByJsonName;
    static {
      try {
        Map<String, FbJsonField> tempFieldsByJsonName;
        tempFieldsByJsonName = Maps.newHashMap();
        // As with the other names, the snake_case key is linked to the camelCase field only here.
        tempFieldsByJsonName.put("has_commercial", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class.getDeclaredField("hasCommercial")));
        // Unlike the single-argument entries, this one also passes
        // MinutiaeTaggableSuggestionsModel.class to jsonField along with the reflected field.
        tempFieldsByJsonName.put("edges", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class.getDeclaredField("edges"), MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class));
        fieldsByJsonName = Collections.unmodifiableMap(tempFieldsByJsonName);
      } catch (Exception e) {
        // A missing field on either lookup aborts the whole block, so neither entry is published
        // and loading the class fails.
        throw Throwables.propagate(e);
      }
    }

    @Override
    public FbJsonField getField(String fieldName) {
      FbJsonField field = fieldsByJsonName.get(fieldName);
      // Example: "has_commercial" and "edges" resolve from the map, and an unmapped name such as
      // "hasCommercial" goes to the base class.
      return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
      // The names come from a HashMap, so the result has no defined order. It holds both mapped
      // keys, plus any base names when the base class returns a set.
      Set<String> result = Sets.newHashSet();
      result.addAll(fieldsByJsonName.keySet());
      Set<String> transitFields = FbJsonDeserializer.getJsonFields();
      if (transitFields != null) {
        result.addAll(transitFields);
      }
      return result;
    }

    public MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelDeserializer() {
      init(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class);
    }
  }
