/*
 * Maps the JSON key "preview_image" onto the previewImage field of
 * FetchStickersGraphQLModels$PreviewFieldsModel, and registers an instance with
 * GlobalAutoGenDeserializerCache when the class loads. getField answers a name from that one-entry
 * table and passes any other name to FbJsonDeserializer. getJsonFields reports the union of both
 * name sets.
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
 * Deserializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$PreviewFieldsModel
 */
public class FetchStickersGraphQLModels_PreviewFieldsModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(
        FetchStickersGraphQLModels$PreviewFieldsModel.class,
        new FetchStickersGraphQLModels_PreviewFieldsModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put(
          "preview_image",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$PreviewFieldsModel.class.getDeclaredField("previewImage")));
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // If previewImage is not a declared field, getDeclaredField throws. Guava rethrows it
      // unchecked, so class initialization fails rather than leaving fieldsByJsonName unassigned.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField value = fieldsByJsonName.get(fieldName);
    if (value == null) {
      value = super.getField(fieldName);
    }
    return value;
  }

  /**
   * Builds a fresh mutable set on every call. A name present in both sources is kept once, so the
   * result has at most one name more than the superclass set.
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

  public FetchStickersGraphQLModels_PreviewFieldsModelDeserializer() {
    init(FetchStickersGraphQLModels$PreviewFieldsModel.class);
  }
}
