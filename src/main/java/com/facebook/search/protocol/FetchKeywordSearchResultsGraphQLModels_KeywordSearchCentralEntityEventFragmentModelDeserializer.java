/*
 * Registers a JSON deserializer for the central entity event model and maps five JSON keys to its
 * Java fields by reflection when the class loads. Lookups go to that table first and to the base
 * class otherwise. The set of known names merges both sources.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // Registration happens before the table is filled; the constructor only passes the model class
    // to init.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // cover_photo, event_place and time_range_sentence map to camelCase Java fields; a key and
      // its field name must change together, or getDeclaredField throws.
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel.class.getDeclaredField("coverPhoto")));
      fieldsByKey.put("event_place", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel.class.getDeclaredField("eventPlace")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel.class.getDeclaredField("name")));
      fieldsByKey.put("time_range_sentence", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel.class.getDeclaredField("timeRangeSentence")));
      // Unmodifiable view over the local map, so the static table cannot be changed through this
      // field.
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Guava rethrows it unchecked; from a static initializer that stops the class from
      // initializing, and the registration above has already happened by then.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    // A new set on each call, so callers can add to it freely; it holds the five keys plus any
    // base names.
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For example name is found here, while an unknown key falls through to the base class.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel.class);
  }
}
