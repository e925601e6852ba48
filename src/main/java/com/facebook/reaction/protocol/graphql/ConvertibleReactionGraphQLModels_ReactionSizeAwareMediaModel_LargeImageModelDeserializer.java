/*
 * Maps the JSON keys uri, width and height to the fields of the large-image model, and registers
 * an instance for that model with the global deserializer cache when the class loads. getField
 * tries this map before the base deserializer.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.facebook.graphql.model.GraphQLImage;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_LargeImageModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Registration comes first, so the instance is constructed before fieldMap is assigned.
    GlobalAutoGenDeserializerCache.register(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel.class, new ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_LargeImageModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each key reaches its field through getDeclaredField. A renamed field throws, and propagate
      // turns that into an unchecked failure of class loading.
      fieldsByKey.put("uri", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel.class.getDeclaredField("uri")));
      fieldsByKey.put("width", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel.class.getDeclaredField("width")));
      fieldsByKey.put("height", FbJsonField.jsonField(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel.class.getDeclaredField("height")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh set each time: uri, width and height plus whatever the base class reports, if
   * that is not null.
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
    // Example: "width" is found here, while any other key goes to the base class's lookup.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public ConvertibleReactionGraphQLModels_ReactionSizeAwareMediaModel_LargeImageModelDeserializer() {
    init(ConvertibleReactionGraphQLModels$ReactionSizeAwareMediaModel$LargeImageModel.class);
  }
}
