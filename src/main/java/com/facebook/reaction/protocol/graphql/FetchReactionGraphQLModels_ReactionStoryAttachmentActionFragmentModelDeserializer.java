/*
 * Maps JSON keys onto the seven fields of ReactionStoryAttachmentActionFragmentModel. At class
 * load an instance is registered in GlobalAutoGenDeserializerCache and fieldMap is filled by
 * reflection. getField resolves keys from that map before deferring to FbJsonDeserializer, and
 * getJsonFields merges both key sets. The serializer writes the same seven keys, so data written
 * there can be read back here.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.facebook.graphql.enums.GraphQLReactionStoryActionStyle;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class, new FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModelDeserializer());
    // Seven getDeclaredField lookups share this block. If any one fails, propagate rethrows
    // unchecked and class initialization fails, so no partly filled map is ever published.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // styles also hands jsonField the GraphQLReactionStoryActionStyle enum class, alongside the
      // declared field.
      fieldsByKey.put("styles", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class.getDeclaredField("styles"), GraphQLReactionStoryActionStyle.class));
      fieldsByKey.put("text", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class.getDeclaredField("text")));
      fieldsByKey.put("group", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class.getDeclaredField("group")));
      fieldsByKey.put("story", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class.getDeclaredField("story")));
      fieldsByKey.put("page", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class.getDeclaredField("page")));
      fieldsByKey.put("profile", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class.getDeclaredField("profile")));
      // "related_users" fills relatedUsers and carries the RelatedUsersModel class as well.
      fieldsByKey.put("related_users", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class.getDeclaredField("relatedUsers"), FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$RelatedUsersModel.class));
      // Wrapping the map makes it read-only, so the public static fieldMap cannot be changed by
      // callers.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set on each call with the seven own keys plus the parent's names. If the parent
   * returns null, only the seven keys are present.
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
    // Example: "related_users" resolves here to relatedUsers; a key not in the seven, such as
    // "id", falls through to super.getField.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModelDeserializer() {
    // The instance registered in the static block is built here and bound to
    // ReactionStoryAttachmentActionFragmentModel.
    init(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class);
  }
}
