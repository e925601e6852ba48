/*
 * Maps the JSON key "sticker_store" onto the stickerStore field of
 * FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel. When the class is initialized, it
 * registers an instance of this deserializer with GlobalAutoGenDeserializerCache for that model
 * class. The static block builds the one-entry lookup table by reflection. getField consults that
 * table before the base class, and getJsonFields reports its keys together with the base class's.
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

public class FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModelDeserializer extends FbJsonDeserializer {
  /**
   * Built once in the static block and wrapped read-only, so callers cannot add or remove keys.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel.class, new FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModelDeserializer());
    Map<String, FbJsonField> tempMap;
    try {
      tempMap = Maps.newHashMap();
      // getDeclaredField looks up the Java field name, so renaming stickerStore throws
      // NoSuchFieldException here. Throwables.propagate rethrows it unchecked, and class
      // initialization fails.
      tempMap.put("sticker_store", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel.class.getDeclaredField("stickerStore")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(tempMap);
  }

  public FetchStickersGraphQLModels_FetchOwnedStickerPacksQueryModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel.class);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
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
