/*
 * Maps four JSON keys (style_list, edges, actions and page_info) onto fields of
 * ReactionAttachmentsModel, and registers an instance in the global deserializer cache at class
 * load. Three of the four entries also carry a second class for jsonField, but page_info does not.
 * getField checks this table before the base deserializer, and getJsonFields merges the keys with
 * the base's names.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Runs before the table is built, so fieldMap is null while this instance is constructed.
    GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel.class, new FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // style_list pairs the styleList field with GraphQLReactionStoryAttachmentsStyle. The next
      // two lines pair edges with the nested EdgesModel and actions with
      // ReactionStoryAttachmentActionFragmentModel.
      fieldsByKey.put("style_list", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel.class.getDeclaredField("styleList"), GraphQLReactionStoryAttachmentsStyle.class));
      fieldsByKey.put("edges", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel.class.getDeclaredField("edges"), FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel.class));
      fieldsByKey.put("actions", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel.class.getDeclaredField("actions"), FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class));
      fieldsByKey.put("page_info", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel.class.getDeclaredField("pageInfo")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A missing field aborts class loading. Guava's propagate rethrows unchecked exceptions as
      // they are and wraps checked ones, such as NoSuchFieldException, in a RuntimeException.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call: the four keys plus the base's names when that set is non-null.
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
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModelDeserializer() {
    init(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel.class);
  }
}
