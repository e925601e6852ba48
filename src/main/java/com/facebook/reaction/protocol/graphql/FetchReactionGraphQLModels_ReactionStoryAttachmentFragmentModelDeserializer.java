/*
 * Builds a read-only table from the sixteen JSON keys of a story attachment to the fields of
 * ReactionStoryAttachmentFragmentModel, and registers an instance with the global deserializer
 * cache as soon as the class loads. Most keys are snake_case forms of camelCase fields, while
 * __type__ maps to graphqlObjectType. getField consults this table before the base deserializer,
 * and getJsonFields unions these keys with the base's names. Failing to find any one field aborts
 * class loading.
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

public class FetchReactionGraphQLModels_ReactionStoryAttachmentFragmentModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds the sixteen key-to-field entries. It is wrapped as unmodifiable, so any put after
   * initialisation throws UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // The instance is created and registered first, while fieldMap is still unassigned.
    GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class, new FetchReactionGraphQLModels_ReactionStoryAttachmentFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The JSON key and the Java name differ here: a lookup of "__type__" yields the entry for
      // graphqlObjectType. Likewise, "action_default_message" on the next line yields
      // actionDefaultMessage.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("action_default_message", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("actionDefaultMessage")));
      fieldsByKey.put("story", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("story")));
      fieldsByKey.put("description", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("description")));
      fieldsByKey.put("message", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("message")));
      fieldsByKey.put("photo", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("photo")));
      fieldsByKey.put("profile", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("profile")));
      fieldsByKey.put("story_attachments_icon_image", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("storyAttachmentsIconImage")));
      fieldsByKey.put("title", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("title")));
      fieldsByKey.put("subtitle", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("subtitle")));
      fieldsByKey.put("media", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("media")));
      fieldsByKey.put("image", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("image")));
      // Only this key passes a second class, ReactionAttachmentActionFragmentModel, to jsonField
      // alongside the field.
      fieldsByKey.put("actions", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("actions"), FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel.class));
      fieldsByKey.put("review", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("review")));
      fieldsByKey.put("meta", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("meta")));
      fieldsByKey.put("digital_good", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class.getDeclaredField("digitalGood")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh mutable set on each call, so callers may change it without touching fieldMap.
   * When the base set is null, the result holds exactly these sixteen keys.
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
    // A null or unknown name misses here, since the map holds no null key, and falls through to
    // the base lookup.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchReactionGraphQLModels_ReactionStoryAttachmentFragmentModelDeserializer() {
    init(FetchReactionGraphQLModels$ReactionStoryAttachmentFragmentModel.class);
  }
}
