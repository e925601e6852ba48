/*
 * Maps incoming JSON keys onto fields of ReactionQueryFragmentModel$ReactionResultsModel. Loading
 * the class registers an instance in GlobalAutoGenDeserializerCache and fills fieldMap by
 * reflection. getField checks that map first and falls back to FbJsonDeserializer for any other
 * key, and getJsonFields reports the union of both key sets.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionResultsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel.class, new FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionResultsModelDeserializer());
    // getDeclaredField throws if a listed Java field is renamed or removed. Throwables.propagate
    // rethrows that unchecked, so class initialization fails instead of leaving fieldMap
    // unassigned.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("session_id", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel.class.getDeclaredField("sessionId")));
      // Unlike session_id, this entry also hands jsonField the ReactionStoryFragmentModel class,
      // so the field is described by both its declaration and that model type.
      fieldsByKey.put("units", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel.class.getDeclaredField("units"), FetchReactionGraphQLModels$ReactionStoryFragmentModel.class));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new mutable set on every call, so callers may change it freely. A null set from the
   * parent simply adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Example: "session_id" resolves here to the sessionId field, while an unlisted key such as
    // "id" goes on to super.getField. A key in both places is always answered by this map.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionResultsModelDeserializer() {
    // The instance registered in the static block is built through this constructor, binding it to
    // the model class it fills.
    init(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel.class);
  }
}
