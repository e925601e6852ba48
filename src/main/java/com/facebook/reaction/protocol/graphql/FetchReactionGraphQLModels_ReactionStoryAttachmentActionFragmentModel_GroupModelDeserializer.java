/*
 * Reads JSON into ReactionStoryAttachmentActionFragmentModel$GroupModel, whose own keys are id and
 * name. Loading the class registers an instance in GlobalAutoGenDeserializerCache and builds
 * fieldMap by reflection. getField and getJsonFields layer that map over FbJsonDeserializer's own
 * entries.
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

public class FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_GroupModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel.class, new FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_GroupModelDeserializer());
    // Both getDeclaredField lookups must succeed. A failure in either is rethrown unchecked by
    // propagate and aborts class initialization.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel.class.getDeclaredField("name")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a fresh set of id and name plus the parent's names. A null parent set is skipped.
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
    // Example: "name" returns the name field entry; "url" is not mapped here and goes to
    // super.getField.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchReactionGraphQLModels_ReactionStoryAttachmentActionFragmentModel_GroupModelDeserializer() {
    // The static block's registered instance is constructed through here and bound to GroupModel.
    init(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel$GroupModel.class);
  }
}
