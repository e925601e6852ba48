/*
 * Sets up field bindings for SearchLiveConversationCompactEdgeFragmentModel, linking "edges" to
 * the edges field and "page_info" to the pageInfo field. Class loading calls getJsonFieldMap,
 * which builds the two-entry map and registers a new deserializer for the model with
 * GlobalAutoGenDeserializerCache. getField checks that map before the parent class, and
 * getJsonFields returns both key sets merged.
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

public class FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Null before the first successful build, an unmodifiable two-entry map afterwards.
   */
  private static Map<String, FbJsonField> jsonFieldMap;
  @Override
  public final FbJsonField getField(String name) {
    FbJsonField jsonField = getJsonFieldMap().get(name);
    if (jsonField == null) {
      return super.getField(name);
    }
    return jsonField;
  }

  static {
    // Ensures the map and registry entry exist once the class is initialised.
    FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer.getJsonFieldMap();
  }

  /**
   * The lock and early return mean a second call, say from another thread, returns the same map
   * and registers nothing more.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
      if (jsonFieldMap != null) {
          return jsonFieldMap;
      }
      try {
          Map<String, FbJsonField> tmpJsonFieldMap = Maps.newHashMap();
          // Unlike page_info, this binding also passes the EdgesModel class to
          // FbJsonField.jsonField.
          tmpJsonFieldMap.put("edges", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class.getDeclaredField("edges"), com.facebook.search.protocol.livefeed.FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel.class));
          // The JSON key "page_info" maps to the Java field pageInfo; if either reflected field is
          // missing the build throws and the catch rethrows it unchecked.
          tmpJsonFieldMap.put("page_info", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class.getDeclaredField("pageInfo")));
          jsonFieldMap = Collections.unmodifiableMap(tmpJsonFieldMap);
      } catch ( Exception e ) {
          throw Throwables.propagate(e);
      }
    // Runs only after both bindings succeed and the map is stored.
    GlobalAutoGenDeserializerCache.register(com.facebook.search.protocol.livefeed.FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class,new FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer());
    return jsonFieldMap;
  }

  /**
   * Creates a new set per call holding "edges", "page_info" and any non-null parent keys, so the
   * cached map stays unmodified.
   */
  public static Set<String> getJsonFields() {
      Set<String> keys = Sets.newHashSet();
      Set<String> myKeys = getJsonFieldMap().keySet();
      keys.addAll(myKeys);
      Set<String> parentKeys = FbJsonDeserializer.getJsonFields();
      if (parentKeys != null) {
        keys.addAll(parentKeys);
      }
      return keys;
  }

  public FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer() {
	  init(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class);
  }
}
