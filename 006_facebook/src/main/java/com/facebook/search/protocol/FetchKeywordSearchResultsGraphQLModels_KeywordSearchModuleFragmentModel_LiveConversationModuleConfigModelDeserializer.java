/*
 * Lets FbJsonDeserializer fill a LiveConversationModuleConfigModel from JSON by naming which
 * declared field each of eight keys sets. Class initialization registers an instance in
 * GlobalAutoGenDeserializerCache, then builds the key table by reflection and freezes it as
 * jsonFields. getField reads that table and hands misses to the superclass. getJsonFields returns
 * the union of this table's keys and the superclass's keys.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_LiveConversationModuleConfigModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds eight entries keyed by snake case JSON name. It is unmodifiable once set and null until
   * the static block finishes.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is registered first, so jsonFields is not yet assigned while this call runs.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_LiveConversationModuleConfigModelDeserializer());
    Map<String, FbJsonField> fieldMap = Maps.newHashMap();
    try {
      // Each entry pairs a snake case key with its camel case field, for example
      // "initial_interval" with initialInterval. The getDeclaredField string must match the Java
      // field name exactly.
      fieldMap.put("initial_interval",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class.getDeclaredField("initialInterval")));
      fieldMap.put("render_interval",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class.getDeclaredField("renderInterval")));
      fieldMap.put("fetch_interval",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class.getDeclaredField("fetchInterval")));
      fieldMap.put("num_results",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class.getDeclaredField("numResults")));
      // The fullpage_ keys map to fields separate from those of initial_interval, fetch_interval
      // and num_results. Each of the eight is its own entry.
      fieldMap.put("fullpage_initial_interval",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class.getDeclaredField("fullpageInitialInterval")));
      fieldMap.put("fullpage_fetch_interval",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class.getDeclaredField("fullpageFetchInterval")));
      fieldMap.put("fullpage_num_results",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class.getDeclaredField("fullpageNumResults")));
      fieldMap.put("max_exclude_id_queue_length",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class.getDeclaredField("maxExcludeIdQueueLength")));
    } catch (Exception e) {
      // Any failing lookup aborts the whole block. One bad field name makes the class fail to
      // initialize, and none of the eight keys can be used.
      throw Throwables.propagate(e);
    }
    // The table is wrapped read-only after all eight puts succeed, so no partial table is ever
    // published.
    jsonFields = Collections.unmodifiableMap(fieldMap);
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    // For "num_results" this returns the numResults entry. For "numResults" it returns null, and
    // the superclass decides.
    FbJsonField field = jsonFields.get(fieldName);
    if (field == null) {
      return super.getField(fieldName);
    } else {
      return field;
    }
  }

  /**
   * Returns a new HashSet on each call, holding the eight keys here plus any superclass keys.
   * Changing the result does not touch jsonFields.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFieldsLocal = Sets.newHashSet();
    jsonFieldsLocal.addAll(jsonFields.keySet());
    // If the superclass returns null, it is skipped rather than passed to addAll.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFieldsLocal.addAll(superFields);
    }
    return jsonFieldsLocal;
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_LiveConversationModuleConfigModelDeserializer() {
    // Hands the model class to the base class's init. The instance built in the static block also
    // passes through here.
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$LiveConversationModuleConfigModel.class);
  }
}
