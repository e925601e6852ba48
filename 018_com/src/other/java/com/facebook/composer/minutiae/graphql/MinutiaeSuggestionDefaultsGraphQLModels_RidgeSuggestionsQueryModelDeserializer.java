/*
 * Reads the JSON form of RidgeSuggestionsQueryModel by mapping the JSON name
 * "suggested_taggable_activities" to the model field suggestedTaggableActivities. This map is the
 * only place that links the snake_case key to the camelCase field. When the class loads, a shared
 * instance is registered in GlobalAutoGenDeserializerCache before the map is built. getField tries
 * the map and then the base class, and getJsonFields joins the map's keys with the base class's
 * names.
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

  public class MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelDeserializer extends FbJsonDeserializer {
    static {
      // The constructor's init call runs here, ahead of the assignment of fieldsByJsonName below,
      // because static blocks run in textual order.
      GlobalAutoGenDeserializerCache.register(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel.class, new MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelDeserializer());
    }

    public static final Map<String, FbJsonField> fieldsByJsonName;
    static {
      try {
        Map<String, FbJsonField> tempFieldsByJsonName;
        tempFieldsByJsonName = Maps.newHashMap();
        // Renaming either the JSON key or the Java field breaks the link. A missing field makes
        // getDeclaredField throw, and that exception is rethrown unchecked and fails class
        // loading.
        tempFieldsByJsonName.put("suggested_taggable_activities", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel.class.getDeclaredField("suggestedTaggableActivities")));
        fieldsByJsonName = Collections.unmodifiableMap(tempFieldsByJsonName);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
    }

    @Override
    public FbJsonField getField(String fieldName) {
      FbJsonField field = fieldsByJsonName.get(fieldName);
      // Example: "suggested_taggable_activities" hits the map, while "suggestedTaggableActivities"
      // does not and is passed to the base class.
      return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
      Set<String> result = Sets.newHashSet();
      result.addAll(fieldsByJsonName.keySet());
      // A null result from the base class is skipped, so the returned set holds at least the one
      // mapped name.
      Set<String> transitFields = FbJsonDeserializer.getJsonFields();
      if (transitFields != null) {
        result.addAll(transitFields);
      }
      return result;
    }

    public MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelDeserializer() {
      init(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel.class);
    }
  }
