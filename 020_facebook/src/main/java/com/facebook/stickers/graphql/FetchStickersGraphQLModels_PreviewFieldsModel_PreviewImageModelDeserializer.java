/*
 * Maps the JSON key "uri" onto the uri field of
 * FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel, and registers an instance with
 * GlobalAutoGenDeserializerCache as the class loads. Name lookups check this one-entry table
 * first, then defer to FbJsonDeserializer. getJsonFields merges both sources into one set.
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
 * Deserializer for com.facebook.stickers.graphql.FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel
 */
public class FetchStickersGraphQLModels_PreviewFieldsModel_PreviewImageModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(
        FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel.class,
        new FetchStickersGraphQLModels_PreviewFieldsModel_PreviewImageModelDeserializer());
  }

  /**
   * Keyed by the JSON spelling that getField receives; here the JSON name and the Java name are
   * both uri.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put(
          "uri",
          FbJsonField.jsonField(
              FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel.class.getDeclaredField("uri")));
      // The table is wrapped read-only, so a later put throws UnsupportedOperationException and
      // the shared static table stays fixed after initialization.
      fieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A lookup of "uri" is answered here; any other name, such as "id", goes to
    // FbJsonDeserializer.getField.
    FbJsonField value = fieldsByJsonName.get(fieldName);
    if (value == null) {
      value = super.getField(fieldName);
    }
    return value;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldsByJsonName.keySet());
    // The superclass set is merged only when it is non-null, so a null from FbJsonDeserializer
    // still yields a set holding "uri".
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public FetchStickersGraphQLModels_PreviewFieldsModel_PreviewImageModelDeserializer() {
    init(FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel.class);
  }
}
