/*
 * Maps five JSON keys onto fields of
 * FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel:
 * "pack", "thread_image", "animated_image", "preview_image" and "id". It registers an instance
 * with GlobalAutoGenDeserializerCache when the class loads. getField resolves those five names
 * from a fixed table and passes any other name to FbJsonDeserializer. getJsonFields returns those
 * names merged with the superclass set.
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

/**
 * Deserializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModel_NodesModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(
        FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel.class,
        new FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModel_NodesModelDeserializer());
  }

  /**
   * Keyed by JSON name. Snake-case keys map to camel-case Java fields, for example "thread_image"
   * to threadImage, while "pack" and "id" keep the same spelling.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      // HashMap order does not matter, since entries are only looked up by name.
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put(
          "pack",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel.class.getDeclaredField("pack")));
      // The JSON key and the Java field name differ here, so renaming threadImage on the model
      // means changing this getDeclaredField argument too.
      map.put(
          "thread_image",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel.class.getDeclaredField("threadImage")));
      map.put(
          "animated_image",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel.class.getDeclaredField("animatedImage")));
      map.put(
          "preview_image",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel.class.getDeclaredField("previewImage")));
      map.put(
          "id",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel.class.getDeclaredField("id")));
      // The table is wrapped only after all five puts succeed, and then becomes read-only for
      // every later reader.
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // Any one of the five getDeclaredField calls failing aborts the whole block. No partial
      // table is published, and class initialization fails.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Any of the five mapped names, for example "animated_image", returns its local entry. A name
    // such as "uri" falls through to super.getField.
    FbJsonField value = fieldsByJsonName.get(fieldName);
    if (value == null) {
      value = super.getField(fieldName);
    }
    return value;
  }

  /**
   * Builds a new set holding the five local names plus any superclass names. A name shared with
   * the superclass is stored once, so the size is at most five plus the superclass count.
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldsByJsonName.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  /**
   * Passes the model class to init. The field table above is static and is shared by every
   * instance rather than built here.
   */
  public FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModel_NodesModelDeserializer() {
    init(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel.class);
  }
}
