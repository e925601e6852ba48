/*
 * Binds the JSON key "sticker_results" to the stickerResults field of
 * FetchStickersGraphQLModels$SearchTaggedStickersQueryModel, and registers an instance with
 * GlobalAutoGenDeserializerCache when the class loads. getField resolves names from this table
 * before falling back to FbJsonDeserializer. getJsonFields returns the combined set of names.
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
 * Deserializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersQueryModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersQueryModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(
        FetchStickersGraphQLModels$SearchTaggedStickersQueryModel.class,
        new FetchStickersGraphQLModels_SearchTaggedStickersQueryModelDeserializer());
  }

  /**
   * Built once in the static block below and read by getField on every lookup. It holds one entry,
   * keyed by the JSON name "sticker_results", not by the Java name stickerResults.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put(
          "sticker_results",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$SearchTaggedStickersQueryModel.class.getDeclaredField("stickerResults")));
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // Throwables.propagate turns a checked NoSuchFieldException from getDeclaredField into an
      // unchecked throw, which fails class initialization.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A local hit wins, so "sticker_results" never reaches the superclass; only names missing here
    // are passed to super.getField.
    FbJsonField value = fieldsByJsonName.get(fieldName);
    if (value == null) {
      value = super.getField(fieldName);
    }
    return value;
  }

  /**
   * Unions the local key with FbJsonDeserializer's static set. For example, if the superclass set
   * is {"a","b"}, the result is {"sticker_results","a","b"}.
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

  public FetchStickersGraphQLModels_SearchTaggedStickersQueryModelDeserializer() {
    init(FetchStickersGraphQLModels$SearchTaggedStickersQueryModel.class);
  }
}
