/*
 * Maps JSON keys onto fields of SearchLiveConversationEdgeFragmentModel for FbJsonDeserializer. A
 * static, lazily built, unmodifiable map links edges and page_info to declared fields, and the
 * first successful build also registers an instance in GlobalAutoGenDeserializerCache. getField
 * checks that map before the superclass, and getJsonFields merges both key sets.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap;
  static {
    getFieldMap();
  }

  /**
   * Synchronized, so concurrent first calls build and register only once; the static block
   * triggers the first call at class load.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        // Maps JSON keys to the model's declared fields
        Map<String, FbJsonField> fieldMapTmp = Maps.newHashMap();
        // edges also passes EdgesModel as its value type; page_info maps to the differently named
        // Java field pageInfo.
        fieldMapTmp.put("edges", FbJsonField.jsonField(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class.getDeclaredField("edges"), FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class));
        fieldMapTmp.put("page_info", FbJsonField.jsonField(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class.getDeclaredField("pageInfo")));
        fieldMap = Collections.unmodifiableMap(fieldMapTmp);
      } catch (Exception e) {
        // A missing field is rethrown unchecked; fieldMap stays null and nothing is registered, so
        // a later call tries again.
        throw Throwables.propagate(e);
      }
      // fieldMap is already assigned here, so a reentrant call during this construction returns
      // the map instead of rebuilding it.
      GlobalAutoGenDeserializerCache.register(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class, new FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String jsonField) {
    FbJsonField field = getFieldMap().get(jsonField);
    if (field == null) {
      field = super.getField(jsonField);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    // A fresh set on each call, so callers may change it without touching fieldMap.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(getFieldMap().keySet());
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      fields.addAll(jsonFields);
    }
    return fields;
  }

  public FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelDeserializer() {
    init(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class);
  }
}
