/*
 * Maps seven JSON keys of a ReactionProfileFieldsModel to its Java fields: __type__, id, name,
 * tags, profile_url, image and cover_photo. The static block registers an instance with
 * GlobalAutoGenDeserializerCache and then builds fieldMap. getField checks that map before the
 * superclass. getJsonFields returns the union of both key sets.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchReactionGraphQLModels_ReactionProfileFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // This instance is constructed before fieldMap is assigned, because the try block comes
    // afterward.
    GlobalAutoGenDeserializerCache.register(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class, new FetchReactionGraphQLModels_ReactionProfileFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The JSON key __type__ binds to the Java field graphqlObjectType. This is the only key here
      // whose name differs beyond snake case.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getDeclaredField("name")));
      // Only tags passes an extra type argument, String.class, alongside its field.
      fieldsByKey.put("tags", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getDeclaredField("tags"), String.class));
      // The key profile_url maps to profileUrl, and cover_photo maps to coverPhoto. Keys elsewhere
      // must match these spellings exactly.
      fieldsByKey.put("profile_url", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getDeclaredField("profileUrl")));
      fieldsByKey.put("image", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getDeclaredField("image")));
      fieldsByKey.put("cover_photo", FbJsonField.jsonField(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class.getDeclaredField("coverPhoto")));
      // A read-only view over a HashMap, so iteration order over the keys is not defined.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If any of the seven field lookups fails, the exception propagates and the class cannot
      // initialize.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set per call. A null superclass set is tolerated, and duplicates collapse.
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

  public FetchReactionGraphQLModels_ReactionProfileFieldsModelDeserializer() {
    init(FetchReactionGraphQLModels$ReactionProfileFieldsModel.class);
  }
}
