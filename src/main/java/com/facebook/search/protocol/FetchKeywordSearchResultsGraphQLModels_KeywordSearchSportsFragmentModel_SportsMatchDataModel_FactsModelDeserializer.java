/*
 * Tells FbJsonDeserializer how the JSON keys of the facts model map onto its Java fields. At class
 * initialization one instance is registered in GlobalAutoGenDeserializerCache. A read-only table
 * of three entries is then built, with snake_case keys pointing at camelCase fields. getField
 * looks a key up there before asking the base class, and getJsonFields merges both key sets.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Unlike the other two entries, "nodes" also receives the nested nodes model class alongside
      // its field.
      fieldsByKey.put("nodes", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel.class.getDeclaredField("nodes"), FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel.class));
      // The JSON key and the field name differ here: "page_info" resolves to the field pageInfo,
      // so renaming either side means updating this string.
      fieldsByKey.put("page_info", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel.class.getDeclaredField("pageInfo")));
      fieldsByKey.put("subtitle", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel.class.getDeclaredField("subtitle")));
      // A missing field in any of the three lookups above throws before this point, leaving the
      // map unassigned and failing class initialization through the catch below.
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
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
    // For example, "subtitle" is found here; a key outside the three falls through to
    // super.getField.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel.class);
  }
}
