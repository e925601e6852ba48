/*
 * Binds the JSON key "sticker_results" to the stickerResults field of
 * FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel, and registers an instance
 * with GlobalAutoGenDeserializerCache at class load. getField looks up this table first and defers
 * to FbJsonDeserializer for other names. getJsonFields returns both sets of names combined.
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
 * Deserializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel
 */
public class FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(
        FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel.class,
        new FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModelDeserializer());
  }

  /**
   * Keyed by JSON name. getField reads it without checking for null, so it must be assigned by the
   * static block before any lookup.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put(
          "sticker_results",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel.class.getDeclaredField("stickerResults")));
      // Read-only after this point, so a put on the shared table throws
      // UnsupportedOperationException.
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // For "sticker_results" the local entry is returned; for any other key the result comes from
    // super.getField.
    FbJsonField value = fieldsByJsonName.get(fieldName);
    if (value == null) {
      value = super.getField(fieldName);
    }
    return value;
  }

  /**
   * Collects the local key and then the superclass names into a new HashSet. A null superclass set
   * leaves just {"sticker_results"}.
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

  public FetchStickersGraphQLModels_SearchTaggedStickersWithPreviewsQueryModelDeserializer() {
    init(FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel.class);
  }
}
