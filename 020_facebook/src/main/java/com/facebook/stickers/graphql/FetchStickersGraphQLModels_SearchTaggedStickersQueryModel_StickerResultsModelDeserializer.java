/*
 * Binds the JSON key "nodes" to the nodes field of
 * FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel, and registers an
 * instance with GlobalAutoGenDeserializerCache when the class loads. getField consults that table
 * first and defers other names to FbJsonDeserializer. getJsonFields returns both name sets merged.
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
 * Deserializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersQueryModel_StickerResultsModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(
        FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel.class,
        new FetchStickersGraphQLModels_SearchTaggedStickersQueryModel_StickerResultsModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      // Unlike the single-argument entries in the neighbouring deserializers, this call passes
      // FetchStickersGraphQLModels$StickerFieldsModel to FbJsonField.jsonField as a second
      // argument, alongside the nodes field.
      map.put(
          "nodes",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel.class.getDeclaredField("nodes"), FetchStickersGraphQLModels$StickerFieldsModel.class));
      // The table is made read-only after its one put, so the static map cannot be altered once
      // class initialization has finished.
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // A missing nodes field aborts the whole static block, and class initialization fails with
      // the rethrown error.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // "nodes" resolves to the local entry; any other name is looked up through super.getField.
    FbJsonField value = fieldsByJsonName.get(fieldName);
    if (value == null) {
      value = super.getField(fieldName);
    }
    return value;
  }

  /**
   * Each call returns a new set, so a caller may modify it without touching fieldsByJsonName or
   * the superclass names.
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

  public FetchStickersGraphQLModels_SearchTaggedStickersQueryModel_StickerResultsModelDeserializer() {
    init(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel.class);
  }
}
