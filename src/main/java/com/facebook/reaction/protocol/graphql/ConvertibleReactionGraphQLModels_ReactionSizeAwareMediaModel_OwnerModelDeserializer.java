/*
 * Maps the JSON keys id and name to the fields of the media owner model, and registers an instance
 * for that model with the global deserializer cache when the class loads. getField tries this map
 * before the base deserializer.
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

public class ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_OwnerModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // The instance is built and registered before fieldMap is assigned.
    GlobalAutoGenDeserializerCache.register(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel.class, new ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_OwnerModelDeserializer());
    try {
      // A missing or renamed id or name field makes getDeclaredField throw, and propagate rethrows
      // that unchecked, so the class fails to load.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel.class.getDeclaredField("name")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * A new set on each call: id and name plus the base class's keys when it reports any.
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
    // Example: "name" is found here, while "uri" is not and goes to the base class.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_OwnerModelDeserializer() {
    init(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$OwnerModel.class);
  }
}
