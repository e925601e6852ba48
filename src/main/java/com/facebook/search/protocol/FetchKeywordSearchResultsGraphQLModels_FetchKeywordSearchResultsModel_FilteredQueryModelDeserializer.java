/*
 * Registers a JSON deserializer for the filtered query model and builds a fixed table from five
 * JSON keys to the model's declared Java fields, found by reflection. getField looks in that table
 * first and falls back to the base class for other names. getJsonFields reports the union of both
 * sets of names. All of this is set up once in the static initializer when the class is first
 * initialized.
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

public class FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    // Registration runs first in the initializer; the constructor does no more here than pass the
    // model class to init.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel.class, new FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // JSON keys are snake_case and map to camelCase Java fields, such as query_function to
      // queryFunction. getDeclaredField throws if a field is renamed, and the catch below rethrows
      // that, so the class fails to initialize.
      fieldsByKey.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel.class.getDeclaredField("id")));
      fieldsByKey.put("modules", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel.class.getDeclaredField("modules")));
      fieldsByKey.put("query_function", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel.class.getDeclaredField("queryFunction")));
      fieldsByKey.put("query_title", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel.class.getDeclaredField("queryTitle")));
      fieldsByKey.put("session_id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel.class.getDeclaredField("sessionId")));
      // Wrapped read-only so the shared static table cannot be changed through this field.
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows unchecked exceptions as they are and wraps checked ones,
      // such as NoSuchFieldException, in a RuntimeException.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    // Builds a new set on each call, so callers may change it without touching the table; with the
    // five keys here and a null base set the result has five names.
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
    // A name such as session_id is answered from the table; any other name goes to the base class.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel.class);
  }
}
