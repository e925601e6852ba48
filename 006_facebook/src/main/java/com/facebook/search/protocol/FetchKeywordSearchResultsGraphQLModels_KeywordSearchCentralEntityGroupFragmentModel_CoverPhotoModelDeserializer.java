/*
 * Maps JSON keys onto the cover photo model's fields for the FbJsonDeserializer machinery. Loading
 * the class registers an instance in GlobalAutoGenDeserializerCache, and the constructor binds
 * each instance to the model class through init. A static table, built by reflection, links the
 * one key photo to the model's photo field. getField looks in that table first and falls back to
 * the base class. getJsonFields merges the table's keys with the base class's set.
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

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModelDeserializer());
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel.class);
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    Map<String, FbJsonField> tempFields = null;
    try {
      tempFields = Maps.newHashMap();
      // If the model has no field named photo, getDeclaredField throws. Throwables.propagate then
      // rethrows, so class initialization fails instead of leaving the table incomplete.
      tempFields.put("photo", com.facebook.common.json.FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel.class.getDeclaredField("photo")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // The wrapper blocks callers from changing this public static map.
    fieldsByName = Collections.unmodifiableMap(tempFields);
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = fieldsByName.get(name);
    // A key missing from the table, such as uri, is passed to super.getField.
    return field == null ? super.getField(name) : field;
  }

  public static java.util.Set<String> getJsonFields() {
    java.util.Set<String> fieldNameSet = Sets.newHashSet();
    fieldNameSet.addAll(fieldsByName.keySet());
    java.util.Set<String> superSet = FbJsonDeserializer.getJsonFields();
    // The base set is checked for null before merging. Each call builds a new HashSet.
    if (superSet != null) {
      fieldNameSet.addAll(superSet);
    }
    return fieldNameSet;
  }

}
