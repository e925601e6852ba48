/*
 * Maps the JSON key sticker_id onto the stickerId field of the sticker attachment model for the
 * shared JSON deserializer base. Loading the class registers one instance in the global
 * deserializer cache. getField checks the local table first and falls back to the base class, and
 * getJsonFields merges the local keys with the base set.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_AttachmentStickerFieldsModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStickerFieldsModel.class,
    new ThreadQueriesModels_AttachmentStickerFieldsModelDeserializer());
  }

  // JSON property name -> model field
  public static final Map<String, FbJsonField> stickerFieldsByJsonName = Collections.unmodifiableMap(getFieldsMapping());
  /**
   * The field is found by reflection, so renaming stickerId makes getDeclaredField throw. The
   * exception is rethrown unchecked, and class initialization fails instead of leaving the map
   * empty.
   */
  private static Map<String, FbJsonField> getFieldsMapping() {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("sticker_id", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStickerFieldsModel.class.getDeclaredField("stickerId")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    return map;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = stickerFieldsByJsonName.get(fieldName);
    // A name missing from the local table goes to the base class rather than returning null here.
    if (fbJsonField == null) {
      return super.getField(fieldName);
    }
    return fbJsonField;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFieldNames = Sets.newHashSet();
    jsonFieldNames.addAll(stickerFieldsByJsonName.keySet());
    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      jsonFieldNames.addAll(jsonFields);
    }
    return jsonFieldNames;
  }

  public ThreadQueriesModels_AttachmentStickerFieldsModelDeserializer() {
    init(ThreadQueriesModels$AttachmentStickerFieldsModel.class);
  }
}
