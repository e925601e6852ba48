/*
 * Binds the JSON key "legacy_api_post_id" to the FeedbackModel field legacyApiPostId, so the wire
 * name and the Java name differ and only this map links them. The static initializer calls
 * getJsonFieldMap, which builds the map once and registers a new deserializer for FeedbackModel
 * with GlobalAutoGenDeserializerCache. getField consults the map before the parent class, and
 * getJsonFields merges both key sets.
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

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until built; afterwards an unmodifiable map read by every instance.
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
    // Forces the build and registration as soon as the class is loaded.
    FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer.getJsonFieldMap();
  }

  /**
   * Synchronized and checked for null first, so the build and the register call below happen at
   * most once.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
      if (jsonFieldMap != null) {
          return jsonFieldMap;
      }
      try {
          Map<String, FbJsonField> tmpJsonFieldMap = Maps.newHashMap();
          // The reflected name must match the Java field exactly; a missing field throws, and the
          // catch turns that into an unchecked exception.
          tmpJsonFieldMap.put("legacy_api_post_id", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel.class.getDeclaredField("legacyApiPostId")));
          jsonFieldMap = Collections.unmodifiableMap(tmpJsonFieldMap);
      } catch ( Exception e ) {
          throw Throwables.propagate(e);
      }
    // Skipped when the build throws, because the exception leaves the method first.
    GlobalAutoGenDeserializerCache.register(com.facebook.search.protocol.livefeed.FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel.class,new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer());
    return jsonFieldMap;
  }

  /**
   * Builds a fresh set each call, this class's keys plus any non-null parent keys, so the shared
   * map is never handed out for editing.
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

  public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelDeserializer() {
	  init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel.class);
  }
}
