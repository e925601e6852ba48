/*
 * Maps the JSON keys of a celebrity's child entry onto the model's declared fields, so that
 * FbJsonDeserializer can fill them in. The static block registers an instance with
 * GlobalAutoGenDeserializerCache and builds a read-only key-to-field table for "id", "name" and
 * "url". getField looks in that table first and falls back to the parent class, and getJsonFields
 * returns the union of both key sets.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_ChildrenModelDeserializer extends FbJsonDeserializer {
  /**
   * Keys are JSON names, and each value wraps the reflected field of the same name. The map is
   * unmodifiable once the static block finishes.
   */
  public static final Map<String, FbJsonField> FIELD_NAME_TO_JSON_FIELD_MAP;

  static {
    // An instance is created and registered during class initialization, before the field map
    // below is assigned.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_ChildrenModelDeserializer());
    // getDeclaredField throws if the model has no field with exactly that name.
    // Throwables.propagate rethrows the exception unchecked, so class initialization fails instead
    // of leaving the map unset.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel.class.getDeclaredField("name")));
      fieldsByKey.put("url", FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel.class.getDeclaredField("url")));
      FIELD_NAME_TO_JSON_FIELD_MAP = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new mutable set on each call, so callers can change it without touching the static
   * map. A null from the parent is skipped, and the result then holds just the three local keys.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELD_NAME_TO_JSON_FIELD_MAP.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A local mapping wins over any mapping the parent has for the same name. Names not in the map
    // are passed to super.getField, and its result is returned unchanged.
    FbJsonField field = FIELD_NAME_TO_JSON_FIELD_MAP.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Binds this instance to the children model class through init.
   */
  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_ChildrenModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel.class);
  }
}
