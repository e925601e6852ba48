/*
 * Describes how to fill a search edge fragment model from JSON. "edges" maps to the edges field
 * with EdgesModel given as its element type, and "page_info" maps to the pageInfo field. The
 * static block registers an instance with GlobalAutoGenDeserializerCache and then builds the
 * unmodifiable jsonFields table by reflection. getField uses that table before falling back to the
 * parent FbJsonDeserializer. getJsonFields returns both key sets merged.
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

public class FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * This holds exactly two entries, "edges" and "page_info", and is read-only after class
   * initialization.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(
      FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class,
      new FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer());

    // Maps JSON keys to the model's declared fields; "edges" holds a list of EdgesModel.
    Map<String, FbJsonField> jsonFieldsMap;
    try {
      jsonFieldsMap = Maps.newHashMap();
      // The extra class argument names EdgesModel as the element type of the edges field. Each
      // element of the JSON array is read as an EdgesModel, which has its own deserializer.
      jsonFieldsMap.put("edges", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class.getDeclaredField("edges"), com.facebook.search.liveconversations.protocol.FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel.class));
      // The JSON key "page_info" and the Java field name pageInfo differ. Reflection needs the
      // Java name, so a lookup using "page_info" here would throw NoSuchFieldException.
      jsonFieldsMap.put("page_info", FbJsonField.jsonField(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class.getDeclaredField("pageInfo")));
    } catch (Exception e) {
      // If either reflective lookup fails, the exception is rethrown unchecked and class
      // initialization fails with ExceptionInInitializerError. Neither mapping is then usable.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(jsonFieldsMap);
  }

  @Override
  public final FbJsonField getField(String jsonFieldName) {
    FbJsonField result = jsonFields.get(jsonFieldName);

    if (result == null) {
      // Only keys other than "edges" and "page_info" reach the parent's lookup.
      result = super.getField(jsonFieldName);
    }

    return result;
  }

  public static Set<String> getJsonFields() {
    // A new set is built on every call, so callers cannot alter jsonFields through it.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFields.keySet());

    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // With a null parent set, the result is just {"edges", "page_info"}.
    if (superFields != null) {
      fields.addAll(superFields);
    }

    return fields;
  }

  public FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelDeserializer() {
    this.init(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class);
  }
}
