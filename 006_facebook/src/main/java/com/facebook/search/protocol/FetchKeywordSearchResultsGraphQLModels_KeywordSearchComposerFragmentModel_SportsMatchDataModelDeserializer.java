/*
 * Tells the FbJsonDeserializer machinery which declared field of the SportsMatchDataModel each
 * JSON key fills. Class initialization registers an instance with GlobalAutoGenDeserializerCache
 * and then builds an unmodifiable table for the keys "status" and "scheduled_start_time". getField
 * answers lookups from that table and falls back to the superclass. getJsonFields reports the
 * union of both key sets.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModel_SportsMatchDataModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration runs before jsonFields is assigned, so jsonFields is still null while this call
    // runs.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModel_SportsMatchDataModelDeserializer());
    Map<String, FbJsonField> fieldMap = Maps.newHashMap();
    try {
      fieldMap.put("status",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel.class.getDeclaredField("status")));
      // The JSON key and the Java field name differ here. The string given to getDeclaredField
      // must match the field name exactly, or class initialization fails.
      fieldMap.put("scheduled_start_time",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel.class.getDeclaredField("scheduledStartTime")));
    } catch (Exception e) {
      // getDeclaredField throws NoSuchFieldException for a missing name. propagate rethrows it
      // unchecked, so the class fails to initialize with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fieldMap);
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    // Lookup is exact and case-sensitive. For example, "scheduledStartTime" misses here and goes
    // to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field == null) {
      return super.getField(fieldName);
    } else {
      return field;
    }
  }

  /**
   * Builds a new mutable set on each call, so callers can change it without touching jsonFields. A
   * key found in both sources appears once.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFieldsLocal = Sets.newHashSet();
    jsonFieldsLocal.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The superclass set may be null. In that case only the two local keys are returned.
    if (superFields != null) {
      jsonFieldsLocal.addAll(superFields);
    }
    return jsonFieldsLocal;
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModel_SportsMatchDataModelDeserializer() {
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel.class);
  }
}
