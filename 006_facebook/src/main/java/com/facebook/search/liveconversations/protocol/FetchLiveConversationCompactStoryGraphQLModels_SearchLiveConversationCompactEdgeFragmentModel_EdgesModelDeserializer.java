/*
 * Maps the JSON key "node" of a single search edge onto the node field of EdgesModel, so the
 * generic reader can fill that model by key. Class initialization registers an instance with
 * GlobalAutoGenDeserializerCache and then builds the read-only jsonFields table through
 * reflection. getField serves "node" from this table and defers every other key to the parent
 * FbJsonDeserializer. getJsonFields merges both sides' keys. The constructor binds the instance to
 * EdgesModel through init.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModel_EdgesModelDeserializer extends FbJsonDeserializer {
  /**
   * The table has one entry, "node", assigned once and made unmodifiable in the static block.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(
      FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel.class,
      new FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModel_EdgesModelDeserializer());

    // Maps JSON keys to the model's declared fields.
    Map<String, FbJsonField> jsonFieldsMap;
    try {
      jsonFieldsMap = Maps.newHashMap();
      // No element type is passed here, unlike the list-valued edges field in the fragment
      // deserializer.
      jsonFieldsMap.put("node", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel.class.getDeclaredField("node")));
    } catch (Exception e) {
      // A missing node field raises NoSuchFieldException. It escapes the static block unchecked
      // and fails class initialization with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(jsonFieldsMap);
  }

  @Override
  public final FbJsonField getField(String jsonFieldName) {
    FbJsonField result = jsonFields.get(jsonFieldName);

    if (result == null) {
      // Any key other than "node" is left to the parent's lookup.
      result = super.getField(jsonFieldName);
    }

    return result;
  }

  public static Set<String> getJsonFields() {
    // A fresh HashSet is returned each time. Keys present in both sources appear once.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFields.keySet());

    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // When the parent set is null, the result contains only "node".
    if (superFields != null) {
      fields.addAll(superFields);
    }

    return fields;
  }

  public FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModel_EdgesModelDeserializer() {
    this.init(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel.class);
  }
}
