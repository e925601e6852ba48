/*
 * Maps four JSON keys of KeywordSearchSportsFragmentModel, "id", "name", "posted_photos" and
 * "sports_match_data", to the model's fields and registers an instance in
 * GlobalAutoGenDeserializerCache at class load. The static map is read-only after initialization.
 * getField consults it before the base class, and getJsonFields unions its keys with the inherited
 * ones.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    // This runs before the map is assigned in the same block, so the map is still unassigned while
    // the constructor's init call runs.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel.class.getDeclaredField("name")));
      // Snake_case keys map to camelCase fields, for example "posted_photos" to postedPhotos. The
      // nested PostedPhotosModel and SportsMatchDataModel have their own deserializers alongside
      // this one.
      fieldsByKey.put("posted_photos", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel.class.getDeclaredField("postedPhotos")));
      fieldsByKey.put("sports_match_data", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel.class.getDeclaredField("sportsMatchData")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * For this class the result holds at least the four local keys.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel.class);
  }
}
