/*
 * Gives the shared JSON reader its field table for a cover photo model, linking the keys id, image
 * and focus to the model's declared fields of the same names. When the class loads, one instance
 * is registered with GlobalAutoGenDeserializerCache under the model class, and construction calls
 * init with that class. getField looks a key up here first and otherwise defers to
 * FbJsonDeserializer, while getJsonFields returns the union of both key sets.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModelDeserializer());
  }

  /**
   * Keys are JSON names and each value wraps a reflected field. The map can't be modified after
   * the static block.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    try {
      Map aMap = Maps.newHashMap();
      aMap.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel.class.getDeclaredField("id")));
      aMap.put("image", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel.class.getDeclaredField("image")));
      aMap.put("focus", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel.class.getDeclaredField("focus")));
      jsonFields = Collections.unmodifiableMap(aMap);
    } catch (Exception e) {
      // Any failure, such as a field named here that the model lacks, is rethrown unchecked and
      // aborts class initialization.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFields.get(fieldName);
    if (jsonField != null) {
      return jsonField;
    }
    // For a key not in the table, such as one this model does not declare, the result is whatever
    // the parent lookup returns.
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

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel.class);
  }
}
