/*
 * Maps each JSON key of the size-aware media model to the model field it fills, and registers an
 * instance for that model with the global deserializer cache when the class loads. getField checks
 * this map first and falls back to the base deserializer. getJsonFields reports the keys of both.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Runs before fieldMap is assigned, so the registered instance is constructed while the map is
    // still null.
    GlobalAutoGenDeserializerCache.register(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel.class, new ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModelDeserializer());
    try {
      // Keys are JSON names and values wrap Java fields found by reflection. If a model field is
      // renamed, getDeclaredField throws, and propagate rethrows that unchecked, which stops this
      // class from loading.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel.class.getDeclaredField("id")));
      fieldsByKey.put("image", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel.class.getDeclaredField("image")));
      fieldsByKey.put("large_image", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel.class.getDeclaredField("largeImage")));
      fieldsByKey.put("message", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel.class.getDeclaredField("message")));
      fieldsByKey.put("owner", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel.class.getDeclaredField("owner")));
      fieldsByKey.put("created_time", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel.class.getDeclaredField("createdTime")));
      // The map is public and static and is returned by the model's getJsonFields, so it is
      // wrapped to keep callers from changing it.
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new mutable set on every call: this class's keys plus any the base class reports,
   * skipping the base set when it is null.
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

  public ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModelDeserializer() {
    init(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel.class);
  }
}
