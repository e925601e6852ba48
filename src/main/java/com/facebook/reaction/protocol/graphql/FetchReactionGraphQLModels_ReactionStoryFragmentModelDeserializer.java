/*
 * Maps the thirteen JSON keys of a reaction story, from id to footer, onto fields of
 * ReactionStoryFragmentModel, and registers an instance in the global deserializer cache when the
 * class loads. The table is built with reflection, sealed as unmodifiable and then consulted by
 * getField ahead of the base deserializer. getJsonFields reports the same keys merged with the
 * base's names. If any named field is missing, the static block throws and the class cannot load.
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

public class FetchReactionGraphQLModels_ReactionStoryFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // The registered instance is built before fieldMap is assigned, so its constructor runs with
    // fieldMap null.
    GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class, new FetchReactionGraphQLModels_ReactionStoryFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("id")));
      // These are renamed keys: unit_type resolves to unitType. Likewise, primary_color,
      // reaction_attachments and show_more_attachments_prompt resolve to their camelCase fields.
      fieldsByKey.put("unit_type", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("unitType")));
      fieldsByKey.put("primary_color", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("primaryColor")));
      fieldsByKey.put("icon", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("icon")));
      fieldsByKey.put("message", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("message")));
      fieldsByKey.put("summary", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("summary")));
      fieldsByKey.put("reaction_attachments", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("reactionAttachments")));
      fieldsByKey.put("show_more_attachments_prompt", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("showMoreAttachmentsPrompt")));
      // Only reaction_actions passes a second class, ReactionActionFieldsModel, to jsonField.
      fieldsByKey.put("reaction_actions", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("reactionActions"), FetchReactionGraphQLModels$ReactionActionFieldsModel.class));
      fieldsByKey.put("subtitle", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("subtitle")));
      fieldsByKey.put("image", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("image")));
      fieldsByKey.put("header", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("header")));
      fieldsByKey.put("footer", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class.getDeclaredField("footer")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call. With a null base set, it holds exactly the thirteen keys.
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
    // A table hit returns at once, so a key here hides any base entry of the same name. Misses,
    // null included, go to the base.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchReactionGraphQLModels_ReactionStoryFragmentModelDeserializer() {
    init(FetchReactionGraphQLModels$ReactionStoryFragmentModel.class);
  }
}
