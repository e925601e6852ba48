/*
 * Maps the nine JSON keys of a story fragment onto the fields of
 * ReactionStoryAttachmentStoryFragmentModel, and registers an instance in the global deserializer
 * cache during class loading. Snake_case keys such as cache_id and creation_time map to camelCase
 * fields. getField resolves from this table before deferring to the base class, and getJsonFields
 * merges these keys with the base's names.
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

public class FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Registers before the table exists, so fieldMap is null while this instance's constructor
    // runs.
    GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class, new FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Only actors carries a second class, the nested ActorsModel, which is handed to jsonField
      // with the field.
      fieldsByKey.put("actors", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getDeclaredField("actors"), FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel.class));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getDeclaredField("id")));
      fieldsByKey.put("url", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getDeclaredField("url")));
      fieldsByKey.put("cache_id", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getDeclaredField("cacheId")));
      // An example of the renaming: the key creation_time resolves to the Java field creationTime.
      fieldsByKey.put("creation_time", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getDeclaredField("creationTime")));
      fieldsByKey.put("message", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getDeclaredField("message")));
      fieldsByKey.put("title", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getDeclaredField("title")));
      fieldsByKey.put("timestamp", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getDeclaredField("timestamp")));
      fieldsByKey.put("text", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class.getDeclaredField("text")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Each call builds a new set holding the nine keys here, plus the base's names when the base
   * returns a non-null set. Names in both collapse to one entry because the result is a set.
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
    // For a name absent from the table, such as a key only the base knows, the lookup returns null
    // here and the base answers.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModelDeserializer() {
    init(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel.class);
  }
}
