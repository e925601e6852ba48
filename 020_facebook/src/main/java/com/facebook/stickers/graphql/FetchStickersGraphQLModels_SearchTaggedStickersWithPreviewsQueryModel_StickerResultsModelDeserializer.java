/*
 * Binds the JSON key "nodes" to the nodes field of
 * FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel, and
 * registers an instance with GlobalAutoGenDeserializerCache when the class loads. getField reads
 * this one-entry table and hands any other name to FbJsonDeserializer. getJsonFields merges the
 * local and superclass names.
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
 * Deserializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(
        FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel.class,
        new FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModelDeserializer());
  }

  /**
   * Holds one entry, keyed by the JSON name "nodes". It is assigned once by the static block below
   * and is read-only afterwards.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      // Passes
      // FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel
      // as a second argument to FbJsonField.jsonField, alongside the nodes field; the NodesModel
      // deserializer further on handles that class.
      map.put(
          "nodes",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel.class));
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // If nodes is not declared on the model, the rethrown exception fails class initialization,
      // and fieldsByJsonName is never assigned.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // "nodes" is answered locally; every other name goes to super.getField.
    FbJsonField value = fieldsByJsonName.get(fieldName);
    if (value == null) {
      value = super.getField(fieldName);
    }
    return value;
  }

  /**
   * Returns a new set on each call. It holds "nodes" plus the superclass names when
   * FbJsonDeserializer returns a non-null set.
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

  public FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModel_StickerResultsModelDeserializer() {
    init(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel.class);
  }
}
