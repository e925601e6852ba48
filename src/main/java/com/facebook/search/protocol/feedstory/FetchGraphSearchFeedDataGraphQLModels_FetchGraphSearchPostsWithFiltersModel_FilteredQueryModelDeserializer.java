/*
 * Builds a table from six JSON keys to the reflected fields of the posts FilteredQueryModel,
 * registers an instance in GlobalAutoGenDeserializerCache when the class loads, and answers field
 * lookups from that table before asking the base deserializer. The keys are the same six that the
 * matching serializer writes, and getJsonFields merges them with the base class's keys.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchPostsWithFiltersModel_FilteredQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel.class, new FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchPostsWithFiltersModel_FilteredQueryModelDeserializer());
    try {
      // A HashMap keeps no order, so the order of the puts below does not matter; the map is
      // wrapped read-only once filled.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("query_title", FbJsonField.jsonField(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel.class.getDeclaredField("queryTitle")));
      fieldsByKey.put("results", FbJsonField.jsonField(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel.class.getDeclaredField("results")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel.class.getDeclaredField("id")));
      fieldsByKey.put("query_function", FbJsonField.jsonField(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel.class.getDeclaredField("queryFunction")));
      fieldsByKey.put("session_id", FbJsonField.jsonField(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel.class.getDeclaredField("sessionId")));
      // This entry also passes GraphQLGraphSearchResultsDisplayStyle.class along with the field,
      // giving the type for the values of search_result_style_list; the other five pass the field
      // alone.
      fieldsByKey.put("search_result_style_list", FbJsonField.jsonField(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel.class.getDeclaredField("searchResultStyleList"), GraphQLGraphSearchResultsDisplayStyle.class));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If any one of the six names is not a declared field, the whole static initializer fails
      // and no table is ever assigned.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    // A fresh set is built on each call, so callers may change it; a key present in both tables
    // appears once.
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

  public FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchPostsWithFiltersModel_FilteredQueryModelDeserializer() {
    init(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel.class);
  }
}
