/*
 * Maps the JSON key "type" of a privacy scope model onto the model's type field, so generic
 * deserialization code can fill the model by key. Class initialization registers an instance in
 * GlobalAutoGenDeserializerCache and then builds the read-only jsonFields table. getField resolves
 * a key from that table and otherwise asks the parent FbJsonDeserializer. getJsonFields merges
 * both key sets into a new set. The constructor's init call ties each instance to the model class.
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

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_PrivacyScopeModelDeserializer extends FbJsonDeserializer {
  /**
   * This table is assigned once in the static block and is unmodifiable, so lookups never see it
   * change.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel.class,
      new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_PrivacyScopeModelDeserializer());

    // Maps JSON keys to the model's declared fields.
    Map<String, FbJsonField> jsonFieldsMap;
    try {
      jsonFieldsMap = Maps.newHashMap();
      // The key and the Java field name match here, but a lookup by reflection still fails with
      // NoSuchFieldException if the field is renamed.
      jsonFieldsMap.put("type", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel.class.getDeclaredField("type")));
    } catch (Exception e) {
      // A failure is turned into an unchecked exception. Thrown from a static block, it becomes
      // ExceptionInInitializerError, and the class can no longer be loaded for use.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(jsonFieldsMap);
  }

  @Override
  public final FbJsonField getField(String jsonFieldName) {
    FbJsonField result = jsonFields.get(jsonFieldName);

    if (result == null) {
      // Keys other than "type" are resolved only through the parent's lookup.
      result = super.getField(jsonFieldName);
    }

    return result;
  }

  public static Set<String> getJsonFields() {
    // The set is created fresh on each call, so changing it cannot alter jsonFields. Duplicate
    // keys collapse into one entry.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFields.keySet());

    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // If the parent reports no set (null), the result holds only "type".
    if (superFields != null) {
      fields.addAll(superFields);
    }

    return fields;
  }

  public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_PrivacyScopeModelDeserializer() {
    this.init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel.class);
  }
}
