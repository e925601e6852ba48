/*
 * Maps the JSON keys "page_info" and "nodes" onto the pageInfo and nodes fields of
 * FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel, and registers an instance
 * with GlobalAutoGenDeserializerCache for that class at class initialization. The static block
 * fills a two-entry table by reflection. getField answers from it first and otherwise defers to
 * FbJsonDeserializer, and getJsonFields returns the union of both key sets.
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

public class FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModelDeserializer());
    Map<String, FbJsonField> tempMap;
    try {
      tempMap = Maps.newHashMap();
      tempMap.put("page_info", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel.class.getDeclaredField("pageInfo")));
      // Unlike page_info, the nodes entry passes StickerPackFieldsModel.class to
      // FbJsonField.jsonField in addition to the reflected field.
      tempMap.put("nodes", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$StickerPackFieldsModel.class));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(tempMap);
  }

  public FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel.class);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
    if (jsonField == null) {
      return super.getField(fieldName);
    }
    return jsonField;
  }

  /**
   * Returns a fresh HashSet on each call, so callers may modify it without touching jsonFieldMap.
   * When the base class adds no keys, the result holds just "page_info" and "nodes".
   */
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
