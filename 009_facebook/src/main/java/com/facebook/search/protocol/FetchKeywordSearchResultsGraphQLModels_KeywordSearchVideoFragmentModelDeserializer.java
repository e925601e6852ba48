/*
 * Maps the single JSON key creation_story of a video search result to the model's creationStory
 * field, found by reflection. It registers a deserializer for that model in the global cache. The
 * static block builds the map at class load, and getField and getJsonFields both read that map and
 * add what the base class knows.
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

/**
 * Deserializer for {@link com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel}
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchVideoFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first getFieldMap call completes; after that it is a fixed, unmodifiable map
   * with one entry.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Forces the map to be built and the deserializer registered when the class is first loaded.
    getFieldMap();
  }

  /**
   * Synchronized so concurrent first calls cannot build the map or register twice.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> fieldMapLocal;
        fieldMapLocal = Maps.newHashMap();
        // The snake_case key maps to the camelCase field name; renaming the field in the model
        // breaks this reflective lookup.
        fieldMapLocal.put("creation_story", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel.class.getDeclaredField("creationStory")));
        fieldMap = Collections.unmodifiableMap(fieldMapLocal);
      } catch (Exception e) {
        // Rethrown unchecked, so a missing field fails class initialization instead of leaving
        // fieldMap null.
        throw Throwables.propagate(e);
      }
      // Skipped on later calls because fieldMap is no longer null, so registration happens once.
      GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchVideoFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    // Any key other than creation_story falls through to the base class lookup.
    FbJsonField field = getFieldMap().get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields;
    jsonFields = Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    // Base-class keys are merged only when that set is not null; the result is a new set each
    // call.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchVideoFragmentModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel.class);
  }
}
