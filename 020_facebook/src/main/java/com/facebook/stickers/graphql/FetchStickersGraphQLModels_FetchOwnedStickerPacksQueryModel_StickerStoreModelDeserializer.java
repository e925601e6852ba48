/*
 * Maps the JSON key "owned_packs" onto the ownedPacks field of
 * FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel, and registers an
 * instance with GlobalAutoGenDeserializerCache for that class at class initialization. Lookups go
 * through getField, which prefers this one-entry table and falls back to FbJsonDeserializer.
 * getJsonFields merges both key sets.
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

public class FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModelDeserializer());
    Map<String, FbJsonField> tempMap;
    try {
      tempMap = Maps.newHashMap();
      // The string key is the JSON name and the reflected name is the Java field. If ownedPacks is
      // missing, the NoSuchFieldException is turned into an unchecked exception and the class
      // cannot initialize.
      tempMap.put("owned_packs", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel.class.getDeclaredField("ownedPacks")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(tempMap);
  }

  public FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel.class);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
    // Example: "owned_packs" is answered from jsonFieldMap; any other name, such as "page_info",
    // is left to the base class.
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
