/*
 * Maps seventeen JSON keys onto StickerPackFieldsModel, covering pack identity, flags, price,
 * images, tray button and the sticker list. Class loading registers an instance with the global
 * deserializer cache, then builds jsonFieldMap inside a try block. getField answers from that map
 * and hands misses to the base class, and getJsonFields reports the map's keys merged with the
 * base class's.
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

public class FetchStickersGraphQLModels_StickerPackFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Named jsonFieldMap here, unlike fieldMap or jsonFields in the other deserializers; references
   * must use this name.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$StickerPackFieldsModel.class, new FetchStickersGraphQLModels_StickerPackFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Each key is resolved by reflection at load time, so all seventeen declared fields must
      // exist under these exact names or loading fails.
      fieldsByKey.put("id", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("name")));
      fieldsByKey.put("artist", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("artist")));
      fieldsByKey.put("description", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("description")));
      // The is_ prefix carries over into the field names, e.g. is_featured to isFeatured.
      fieldsByKey.put("is_auto_downloadable", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("isAutoDownloadable")));
      fieldsByKey.put("is_featured", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("isFeatured")));
      fieldsByKey.put("is_messenger_only", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("isMessengerOnly")));
      fieldsByKey.put("is_promoted", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("isPromoted")));
      fieldsByKey.put("copyrights", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("copyrights")));
      fieldsByKey.put("price", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("price")));
      fieldsByKey.put("updated_time", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("updatedTime")));
      fieldsByKey.put("in_sticker_tray", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("inStickerTray")));
      fieldsByKey.put("can_download", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("canDownload")));
      fieldsByKey.put("thumbnail_image", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("thumbnailImage")));
      fieldsByKey.put("preview_image", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("previewImage")));
      fieldsByKey.put("tray_button", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("trayButton")));
      // Last of the seventeen entries; the backing map is a HashMap, so insertion order is not
      // kept.
      fieldsByKey.put("stickers", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getDeclaredField("stickers")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows runtime exceptions unchanged and wraps checked ones such as
      // NoSuchFieldException.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Seventeen keys come from this class; the base set is added only when non-null, and overlapping
   * names appear once.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Lookups such as price or tray_button hit jsonFieldMap directly; only unmapped keys reach the
    // base class.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchStickersGraphQLModels_StickerPackFieldsModelDeserializer() {
    init(FetchStickersGraphQLModels$StickerPackFieldsModel.class);
  }
}
