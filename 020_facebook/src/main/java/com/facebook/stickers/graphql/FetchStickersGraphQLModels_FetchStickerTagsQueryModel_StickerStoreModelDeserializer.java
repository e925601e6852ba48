/*
 * Maps the JSON key "sticker_tags" onto the stickerTags field of
 * FetchStickerTagsQueryModel$StickerStoreModel, and registers an instance with
 * GlobalAutoGenDeserializerCache for that class when the class is initialized. getField checks the
 * one-entry table before FbJsonDeserializer. getJsonFields returns a new set combining both.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only view over a map built once; its only key is "sticker_tags".
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel.class, new FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModelDeserializer());
    Map<String, FbJsonField> tempMap;
    try {
      tempMap = Maps.newHashMap();
      // If the class has no field named stickerTags, Throwables.propagate rethrows the
      // NoSuchFieldException unchecked and initialization of this deserializer fails.
      tempMap.put("sticker_tags", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel.class.getDeclaredField("stickerTags")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(tempMap);
  }

  public FetchStickersGraphQLModels_FetchStickerTagsQueryModel_StickerStoreModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel.class);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
    // Example: "sticker_tags" returns the local entry, while "owned_packs" is not here and is
    // passed to super.getField.
    if (jsonField == null) {
      return super.getField(fieldName);
    }
    return jsonField;
  }

  public static Set<String> getJsonFields() {
    Set<String> possibleJsonFields = Sets.newHashSet();
    possibleJsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superclassJsonFields = FbJsonDeserializer.getJsonFields();
    if (superclassJsonFields != null) {
      possibleJsonFields.addAll(superclassJsonFields);
    }
    return possibleJsonFields;
  }
}
