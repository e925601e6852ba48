/*
 * Maps JSON keys onto the declared fields of the AttachmentsModel SourceModel so
 * FbJsonDeserializer can fill one in, with the single key "text" bound to the field of the same
 * name. Loading the class runs getJsonFieldMap, which builds the map and registers a fresh
 * instance with GlobalAutoGenDeserializerCache. getField and getJsonFields later read that same
 * static map, trying it first and deferring to the parent class for any other name.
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

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelDeserializer extends FbJsonDeserializer {
  /**
   * Stays null until the first successful build, then holds an unmodifiable map shared by every
   * instance.
   */
  private static Map<String, FbJsonField> jsonFieldMap;
  /**
   * Resolves a JSON key: "text" returns this class's binding, while any other key, say "id",
   * misses the map and goes to FbJsonDeserializer.getField.
   */
  @Override
  public final FbJsonField getField(String name) {
    FbJsonField jsonField = getJsonFieldMap().get(name);
    if (jsonField == null) {
      return super.getField(name);
    }
    return jsonField;
  }

  static {
    // Runs at class load, so the map is built and the registry entry exists before any caller asks
    // for a field.
    FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelDeserializer.getJsonFieldMap();
  }

  /**
   * Synchronized so two threads cannot both build the map and register twice; after the first
   * success every call returns early.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
      if (jsonFieldMap != null) {
          return jsonFieldMap;
      }
      try {
          Map<String, FbJsonField> tmpJsonFieldMap = Maps.newHashMap();
          // getDeclaredField throws NoSuchFieldException if the model lacks a field named text;
          // the catch rethrows it unchecked, and during class loading that surfaces as
          // ExceptionInInitializerError.
          tmpJsonFieldMap.put("text", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel.class.getDeclaredField("text")));
          jsonFieldMap = Collections.unmodifiableMap(tmpJsonFieldMap);
      } catch ( Exception e ) {
          throw Throwables.propagate(e);
      }
    // Reached only after the map is stored, so a failed build registers nothing.
    GlobalAutoGenDeserializerCache.register(com.facebook.search.protocol.livefeed.FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel.class,new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelDeserializer());
    return jsonFieldMap;
  }

  /**
   * Returns a new mutable set on each call, holding this class's keys plus the parent's when those
   * are non-null, so callers can change it without touching the shared map.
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

  public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelDeserializer() {
	  init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel.class);
  }
}
