/*
 * Tells the JSON reading layer which Java field of a message model each JSON key fills; only
 * "text" is mapped here, to the model's text field. The static block first registers an instance
 * with GlobalAutoGenDeserializerCache, then builds the jsonFields table by reflection. getField
 * checks that table first and falls back to the parent FbJsonDeserializer. getJsonFields returns
 * the union of both key sets. The constructor binds each instance to the model class through init.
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

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelDeserializer extends FbJsonDeserializer {
  /**
   * This is filled once in the static block and wrapped as unmodifiable, so it is read-only after
   * class initialization.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel.class,
      new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelDeserializer());

    // Maps JSON keys to the model's declared fields.
    Map<String, FbJsonField> jsonFieldsMap;
    try {
      jsonFieldsMap = Maps.newHashMap();
      // getDeclaredField throws NoSuchFieldException if the model has no field named exactly
      // "text", for example after the field is renamed.
      jsonFieldsMap.put("text", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel.class.getDeclaredField("text")));
    } catch (Exception e) {
      // Throwables.propagate rethrows the error unchecked. Escaping a static initializer, it
      // surfaces as ExceptionInInitializerError and leaves the class unusable.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(jsonFieldsMap);
  }

  @Override
  public final FbJsonField getField(String jsonFieldName) {
    FbJsonField result = jsonFields.get(jsonFieldName);

    if (result == null) {
      // Any key other than "text" is resolved by the parent class rather than by this table.
      result = super.getField(jsonFieldName);
    }

    return result;
  }

  public static Set<String> getJsonFields() {
    // Each call builds a new HashSet, so callers may change it without affecting jsonFields. A key
    // found in both sources appears only once.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFields.keySet());

    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The parent set may be null, in which case only this class's own key, "text", is returned.
    if (superFields != null) {
      fields.addAll(superFields);
    }

    return fields;
  }

  public FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelDeserializer() {
    this.init(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel.class);
  }
}
