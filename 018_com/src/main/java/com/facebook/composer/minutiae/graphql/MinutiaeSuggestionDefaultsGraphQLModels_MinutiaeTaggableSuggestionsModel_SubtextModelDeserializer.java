/*
 * Reads the JSON form of the SubtextModel nested in MinutiaeTaggableSuggestionsModel by mapping
 * its one JSON name, "text", to the model field of the same name found by reflection. When the
 * class loads, a shared instance is registered in GlobalAutoGenDeserializerCache and then the name
 * map is built. getField looks in that map before the base class, and getJsonFields reports the
 * map's names plus the base class's.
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

  public class MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_SubtextModelDeserializer extends FbJsonDeserializer {
    static {
      // Static blocks run in textual order, so this registration, including the constructor's init
      // call, happens before fieldsByJsonName is assigned below.
      GlobalAutoGenDeserializerCache.register(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel.class, new MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_SubtextModelDeserializer());
    }

    public static final Map<String, FbJsonField> fieldsByJsonName;
    static {
      try {
        Map<String, FbJsonField> tempFieldsByJsonName;
        tempFieldsByJsonName = Maps.newHashMap();
        // If the model field is renamed, getDeclaredField throws NoSuchFieldException. propagate
        // rethrows it unchecked, so loading the class fails rather than leaving the map unset.
        tempFieldsByJsonName.put("text", FbJsonField.jsonField(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel.class.getDeclaredField("text")));
        fieldsByJsonName = Collections.unmodifiableMap(tempFieldsByJsonName);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
    }

    @Override
    public FbJsonField getField(String fieldName) {
      FbJsonField field = fieldsByJsonName.get(fieldName);
      // Example: "text" returns its mapped entry, and any other name falls through to the base
      // class lookup.
      return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
      Set<String> result = Sets.newHashSet();
      result.addAll(fieldsByJsonName.keySet());
      // The base set may be null, hence the check. A fresh set is built on each call, so callers
      // can change it without touching the unmodifiable map.
      Set<String> transitFields = FbJsonDeserializer.getJsonFields();
      if (transitFields != null) {
        result.addAll(transitFields);
      }
      return result;
    }

    public MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_SubtextModelDeserializer() {
      init(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel.class);
    }
  }
