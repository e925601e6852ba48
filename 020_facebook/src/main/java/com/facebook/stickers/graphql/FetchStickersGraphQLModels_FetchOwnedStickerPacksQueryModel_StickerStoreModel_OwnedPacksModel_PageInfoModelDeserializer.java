/*
 * Maps the JSON keys "has_next_page" and "end_cursor" onto the hasNextPage and endCursor fields of
 * OwnedPacksModel$PageInfoModel, and registers an instance with GlobalAutoGenDeserializerCache for
 * that class at class initialization. The two-entry table is built once by reflection and wrapped
 * read-only. getField prefers it over FbJsonDeserializer, and getJsonFields merges its keys with
 * the base class's.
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

public class FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModel_PageInfoModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModel_PageInfoModelDeserializer());
    // Filled in a local first and assigned to the final field only after both lookups succeed. If
    // either getDeclaredField call throws, the exception propagates unchecked and jsonFieldMap is
    // never set.
    Map<String, FbJsonField> tempMap;
    try {
      tempMap = Maps.newHashMap();
      tempMap.put("has_next_page", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel.class.getDeclaredField("hasNextPage")));
      tempMap.put("end_cursor", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel.class.getDeclaredField("endCursor")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(tempMap);
  }

  public FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModel_StickerStoreModel_OwnedPacksModel_PageInfoModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel.class);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
    // Example: "end_cursor" resolves here, while "nodes" is not in this table and goes to
    // super.getField.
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
