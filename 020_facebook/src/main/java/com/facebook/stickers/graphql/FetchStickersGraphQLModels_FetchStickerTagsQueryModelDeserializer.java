/*
 * Maps the JSON key "sticker_store" onto the stickerStore field of
 * FetchStickersGraphQLModels$FetchStickerTagsQueryModel, and registers an instance with
 * GlobalAutoGenDeserializerCache for that class during class initialization. getField answers from
 * the one-entry table and falls back to FbJsonDeserializer for other names. getJsonFields reports
 * both key sets together.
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

public class FetchStickersGraphQLModels_FetchStickerTagsQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchStickerTagsQueryModel.class, new FetchStickersGraphQLModels_FetchStickerTagsQueryModelDeserializer());
    Map<String, FbJsonField> tempMap;
    try {
      tempMap = Maps.newHashMap();
      // Uses the same JSON key as the owned-packs query deserializer but binds it to a different
      // class's field, since each deserializer holds its own static table.
      tempMap.put("sticker_store", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStickerTagsQueryModel.class.getDeclaredField("stickerStore")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(tempMap);
  }

  public FetchStickersGraphQLModels_FetchStickerTagsQueryModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchStickerTagsQueryModel.class);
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
    // The base-class set may be null, so it is merged only when present.
    if (superclassJsonFields != null) {
      possibleJsonFields.addAll(superclassJsonFields);
    }
    return possibleJsonFields;
  }
}
