/*
 * Supplies FbJsonDeserializer with the key-to-field table for the search module fragment model. A
 * static block registers an instance in GlobalAutoGenDeserializerCache and fills jsonFields by
 * reflection. getField checks that table first and defers unknown keys to the superclass, while
 * getJsonFields merges both key sets. The constructor's init call runs for every instance.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the nine JSON keys of a FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel to its declared fields.
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Keys are JSON names and values wrap the reflected fields. The map is unmodifiable once the
   * static block finishes and null before then.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is registered before jsonFields is built, so jsonFields is still null during
    // this call.
    GlobalAutoGenDeserializerCache.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModelDeserializer());
    Map<String, FbJsonField> fieldMap = Maps.newHashMap();
    try {
      // This is the only one of the nine entries that passes a second class,
      // GraphQLGraphSearchResultsDisplayStyle, to jsonField. The others pass the field alone.
      fieldMap.put("display_style",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getDeclaredField("displayStyle"), GraphQLGraphSearchResultsDisplayStyle.class));
      fieldMap.put("role",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getDeclaredField("role")));
      fieldMap.put("title",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getDeclaredField("title")));
      // Each key is snake case and each field is camel case. For example, "estimated_count" maps
      // to estimatedCount, and the string must match the declared field name exactly.
      fieldMap.put("estimated_count",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getDeclaredField("estimatedCount")));
      fieldMap.put("taggable_activity",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getDeclaredField("taggableActivity")));
      fieldMap.put("live_conversation_module_config",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getDeclaredField("liveConversationModuleConfig")));
      fieldMap.put("results",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getDeclaredField("results")));
      fieldMap.put("see_more_query",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getDeclaredField("seeMoreQuery")));
      // module_id is put last here but written sixth by the serializer. A HashMap keeps no order,
      // so the order of these puts has no effect.
      fieldMap.put("module_id",
          FbJsonField.jsonField(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class.getDeclaredField("moduleId")));
    } catch (Exception e) {
      // One failing getDeclaredField aborts the whole block. The unchecked rethrow leaves the
      // class uninitialized, so none of the nine keys can be used.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fieldMap);
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    // A key outside these nine, or one that differs only in case, misses the map and goes to the
    // superclass.
    FbJsonField field = jsonFields.get(fieldName);
    if (field == null) {
      return super.getField(fieldName);
    } else {
      return field;
    }
  }

  /**
   * Returns a fresh set on each call: the nine local keys plus any superclass keys, with overlaps
   * counted once.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFieldsLocal = Sets.newHashSet();
    jsonFieldsLocal.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null superclass set is skipped rather than passed to addAll.
    if (superFields != null) {
      jsonFieldsLocal.addAll(superFields);
    }
    return jsonFieldsLocal;
  }

  public FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModelDeserializer() {
    // Passes the model class to the base class's init. Every instance goes through this, including
    // the one registered in the static block.
    init(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel.class);
  }
}
