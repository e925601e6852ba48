/*
 * Binds the single JSON key "sticker_store" of FetchDownloadedStickerPackIdsQueryModel to its
 * stickerStore field. Initializing the class registers an instance with
 * GlobalAutoGenDeserializerCache and fills an unmodifiable jsonFieldMap by reflection. getField
 * looks there first and then in the superclass, and getJsonFields unions both key sets.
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

public class FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModelDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel.class,
      new FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModelDeserializer());
    Map<String, FbJsonField> jsonFieldMapTemp;
    try {
      jsonFieldMapTemp = Maps.newHashMap();
      // Throws if the model has no stickerStore field, and the exception is rethrown below.
      jsonFieldMapTemp.put("sticker_store", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel.class.getDeclaredField("stickerStore")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // Wrapped read-only so callers cannot change the public static map.
    jsonFieldMap = Collections.unmodifiableMap(jsonFieldMapTemp);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Example: "sticker_store" returns the entry above, and any other key is looked up by
    // FbJsonDeserializer.
    return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // Superclass keys are added only when that set is non-null.
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchStickersGraphQLModels_FetchDownloadedStickerPackIdsQueryModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel.class);
  }
}
