/*
 * Supplies the field table used to deserialize LiveConversationsStoryFragmentModel from JSON:
 * class loading registers an instance in GlobalAutoGenDeserializerCache, then maps ten JSON keys
 * onto the model's declared fields by reflection. getField consults that table first and defers to
 * FbJsonDeserializer otherwise; getJsonFields returns the union of this table's keys and the
 * superclass's.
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

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Only actors and attachments pass a second argument: the nested model class for values
      // under those keys.
      fieldsByKey.put("actors", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getDeclaredField("actors"), FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel.class));
      fieldsByKey.put("attachments", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getDeclaredField("attachments"), FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel.class));
      // JSON keys are snake_case while the Java fields are camelCase, so key and field name
      // differ: "cache_id" binds to cacheId, "creation_time" to creationTime.
      fieldsByKey.put("cache_id", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getDeclaredField("cacheId")));
      fieldsByKey.put("creation_time", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getDeclaredField("creationTime")));
      fieldsByKey.put("explicit_place", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getDeclaredField("explicitPlace")));
      fieldsByKey.put("feedback", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getDeclaredField("feedback")));
      fieldsByKey.put("implicit_place", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getDeclaredField("implicitPlace")));
      // Each field must exist on the model under exactly the quoted Java name, or getDeclaredField
      // fails during class initialization.
      fieldsByKey.put("id", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("message", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getDeclaredField("message")));
      fieldsByKey.put("privacy_scope", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class.getDeclaredField("privacyScope")));
      // Wrapped unmodifiable so holders of the public map cannot add or remove keys through it.
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Turns a missing-field reflection failure into an unchecked exception, so loading this
      // class fails outright.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    // Each call builds a new set, e.g. the ten keys here plus any returned by the superclass; a
    // null superclass set is skipped and duplicates collapse.
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    // Unknown keys go to the superclass lookup, which decides what to return for them.
    return super.getField(fieldName);
  }

  public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModelDeserializer() {
    init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class);
  }
}
