/*
 * When the class loads, registers a deserializer instance with the global cache and builds a table
 * from the JSON keys url, styles and text to the matching declared fields of
 * ReactionAttachmentActionFragmentModel. getField looks in that table first and falls back to the
 * base class, and getJsonFields merges both sets of names. The constructor tells the base class
 * which model type it fills.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentActionStyle;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReactionGraphQLModels_ReactionAttachmentActionFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel.class, new FetchReactionGraphQLModels_ReactionAttachmentActionFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // getDeclaredField throws if the model's field is renamed. The catch rethrows that
      // unchecked, so class loading fails instead of leaving a partial map.
      fieldsByKey.put("url", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel.class.getDeclaredField("url")));
      // Unlike url and text, the styles entry also receives
      // GraphQLReactionStoryAttachmentActionStyle.class as a second argument.
      fieldsByKey.put("styles", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel.class.getDeclaredField("styles"), GraphQLReactionStoryAttachmentActionStyle.class));
      fieldsByKey.put("text", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel.class.getDeclaredField("text")));
      // Wrapped read-only because the map is public and static and is shared by everyone who reads
      // it.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    // The base set may be null; in that case only this class's three keys are returned.
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys in this class's table take priority; a name not in the table, such as node, goes to
    // super.getField.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchReactionGraphQLModels_ReactionAttachmentActionFragmentModelDeserializer() {
    init(FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel.class);
  }
}
