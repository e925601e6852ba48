/*
 * Provides the field table for reading a fallback photo model from JSON, mapping the key uri to
 * the model's uri field through reflection. On class load, one instance is registered with
 * GlobalAutoGenDeserializerCache under the model class, and the constructor hands that class to
 * init. getField answers uri from the table and sends every other key to the parent, and
 * getJsonFields combines uri with the parent's keys.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataFallbackPhotoModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataFallbackPhotoModelDeserializer());
  }

  /**
   * Built once by the static block, wrapped so it can't change, and shared by all instances.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    try {
      Map aMap = Maps.newHashMap();
      aMap.put("uri", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel.class.getDeclaredField("uri")));
      jsonFields = Collections.unmodifiableMap(aMap);
    } catch (Exception e) {
      // If the model has no declared uri field, the rethrown error fails class initialization.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFields.get(fieldName);
    if (jsonField != null) {
      return jsonField;
    }
    // For example, a lookup of image, which this table lacks, falls through to the parent.
    return super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set aSet = Sets.newHashSet();
    aSet.addAll(jsonFields.keySet());
    Set zJsonFields = FbJsonDeserializer.getJsonFields();
    if (zJsonFields != null) {
      aSet.addAll(zJsonFields);
    }
    return aSet;
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataFallbackPhotoModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel.class);
  }
}
