/*
 * Tells the shared JSON reader how to fill a page info model: the keys end_cursor and
 * has_next_page are tied by reflection to the model's endCursor and hasNextPage fields. Loading
 * the class registers one instance with GlobalAutoGenDeserializerCache, and the constructor passes
 * the model class to init. getField answers from this table before deferring to the parent, and
 * getJsonFields joins the table's keys with the parent's key set.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_PageInfoModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_PageInfoModelDeserializer());
  }

  /**
   * Built once in the static block below and wrapped as unmodifiable, so lookups can't alter it.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    try {
      Map aMap = Maps.newHashMap();
      aMap.put("end_cursor", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel.class.getDeclaredField("endCursor")));
      aMap.put("has_next_page", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel.class.getDeclaredField("hasNextPage")));
      jsonFields = Collections.unmodifiableMap(aMap);
    } catch (Exception e) {
      // getDeclaredField throws if a model field is missing or renamed. propagate rethrows that
      // unchecked, so class loading fails at once instead of leaving the table unset.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFields.get(fieldName);
    if (jsonField != null) {
      return jsonField;
    }
    return super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set aSet = Sets.newHashSet();
    aSet.addAll(jsonFields.keySet());
    // The parent set may be null and is merged only when present. Each call builds a new set, so
    // callers may change it.
    Set zJsonFields = FbJsonDeserializer.getJsonFields();
    if (zJsonFields != null) {
      aSet.addAll(zJsonFields);
    }
    return aSet;
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_PageInfoModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel.class);
  }
}
