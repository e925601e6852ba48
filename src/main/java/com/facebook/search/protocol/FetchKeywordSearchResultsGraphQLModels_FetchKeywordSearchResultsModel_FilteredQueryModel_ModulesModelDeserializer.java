/*
 * Registers a JSON deserializer for the modules connection of a filtered query and maps its three
 * JSON keys, count, edges and page_info, to the model's Java fields by reflection at class load.
 * Lookups try this table first and otherwise the base class. The set of known names merges the
 * table's keys with the base class's names.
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

public class FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_ModulesModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    // Registered once, when the class is first initialized; the constructor passes the model class
    // to init.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel.class, new FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_ModulesModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("count", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel.class.getDeclaredField("count")));
      // Unlike the other two entries, this one also passes the edge model class, the type the list
      // elements are read as.
      fieldsByKey.put("edges", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel.class.getDeclaredField("edges"), FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel$EdgesModel.class));
      // page_info maps to the Java field pageInfo; a missing field makes getDeclaredField throw
      // and the class fail to initialize.
      fieldsByKey.put("page_info", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel.class.getDeclaredField("pageInfo")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Checked reflection errors are wrapped as unchecked by Guava, and any exception thrown from
      // a static initializer surfaces as ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    // A fresh set on each call: here count, edges and page_info, plus any names the base class
    // returns; a null from the base adds nothing.
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Names outside the three keys, including a null name, find no entry and go to the base class.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_ModulesModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$ModulesModel.class);
  }
}
