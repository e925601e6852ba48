/*
 * Binds four JSON keys, animated_image, id, pack and thread_image, to the fields of
 * StickerFieldsModel for deserialization. The static block registers an instance in the global
 * cache, then fills fieldMap. getField and getJsonFields consult fieldMap before the base
 * deserializer.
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

public class FetchStickersGraphQLModels_StickerFieldsModelDeserializer extends FbJsonDeserializer {
  /**
   * Shared by every instance and fixed after class initialization; an unmodifiable view over a map
   * that nothing else holds.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$StickerFieldsModel.class, new FetchStickersGraphQLModels_StickerFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Keys use snake_case while fields use camelCase, e.g. animated_image to animatedImage; a
      // field rename must be mirrored here.
      fieldsByKey.put("animated_image", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerFieldsModel.class.getDeclaredField("animatedImage")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerFieldsModel.class.getDeclaredField("id")));
      fieldsByKey.put("pack", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerFieldsModel.class.getDeclaredField("pack")));
      fieldsByKey.put("thread_image", FbJsonField.jsonField(FetchStickersGraphQLModels$StickerFieldsModel.class.getDeclaredField("threadImage")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call, so callers may change it without touching fieldMap.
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
    // A local hit returns at once; only misses reach the base class.
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchStickersGraphQLModels_StickerFieldsModelDeserializer() {
    init(FetchStickersGraphQLModels$StickerFieldsModel.class);
  }
}
