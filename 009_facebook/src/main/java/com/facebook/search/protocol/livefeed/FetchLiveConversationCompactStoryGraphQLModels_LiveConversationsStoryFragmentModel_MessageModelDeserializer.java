/*
 * Binds the JSON key "text" to the MessageModel field text so FbJsonDeserializer can populate a
 * MessageModel. When the class loads, getJsonFieldMap builds that one-entry map and registers a
 * new instance with GlobalAutoGenDeserializerCache. Later, getField answers from the map first and
 * asks the parent class for anything else, while getJsonFields reports both sets of keys together.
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

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelDeserializer extends FbJsonDeserializer {
  /**
   * Assigned once under the class lock and unmodifiable afterwards; null before that.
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
    // Triggers the build and registry entry during class initialisation.
    FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelDeserializer.getJsonFieldMap();
  }

  /**
   * The null check under the lock makes repeat calls return the cached map without registering
   * again.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
      if (jsonFieldMap != null) {
          return jsonFieldMap;
      }
      try {
          Map<String, FbJsonField> tmpJsonFieldMap = Maps.newHashMap();
          // If MessageModel has no declared field text, NoSuchFieldException is thrown and
          // rethrown unchecked by the catch below.
          tmpJsonFieldMap.put("text", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel.class.getDeclaredField("text")));
          jsonFieldMap = Collections.unmodifiableMap(tmpJsonFieldMap);
      } catch ( Exception e ) {
          throw Throwables.propagate(e);
      }
    // Only reached once the map has been stored without error.
    GlobalAutoGenDeserializerCache.register(com.facebook.search.protocol.livefeed.FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel.class,new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelDeserializer());
    return jsonFieldMap;
  }

  /**
   * Each call copies this class's keys into a new set and adds the parent's keys unless they are
   * null, leaving the cached map untouched.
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

  public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelDeserializer() {
	  init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel.class);
  }
}
