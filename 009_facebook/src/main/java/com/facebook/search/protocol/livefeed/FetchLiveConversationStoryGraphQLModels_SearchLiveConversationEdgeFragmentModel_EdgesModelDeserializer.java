/*
 * Tells FbJsonDeserializer how to fill an EdgesModel from JSON, where the only mapped key is node.
 * The map is built lazily under a class lock, made unmodifiable and shared. Its first successful
 * build also registers a fresh instance in GlobalAutoGenDeserializerCache. getField prefers this
 * map and falls back to the superclass, and getJsonFields returns a new set merging both.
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

public class FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap;
  static {
    getFieldMap();
  }

  /**
   * The static block calls this at class load; the lock keeps the build and registration to a
   * single run.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        // Maps JSON keys to the model's declared fields
        Map<String, FbJsonField> fieldMapTmp = Maps.newHashMap();
        fieldMapTmp.put("node", FbJsonField.jsonField(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class.getDeclaredField("node")));
        fieldMap = Collections.unmodifiableMap(fieldMapTmp);
      } catch (Exception e) {
        // On failure fieldMap stays null and registration is skipped, so the next call tries
        // again.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class, new FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String jsonField) {
    // A key found here hides any superclass mapping of the same name.
    FbJsonField field = getFieldMap().get(jsonField);
    if (field == null) {
      field = super.getField(jsonField);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(getFieldMap().keySet());
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      fields.addAll(jsonFields);
    }
    return fields;
  }

  public FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelDeserializer() {
    init(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class);
  }
}
