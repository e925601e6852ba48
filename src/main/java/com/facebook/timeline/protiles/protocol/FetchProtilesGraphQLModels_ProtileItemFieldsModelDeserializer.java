/*
 * Maps the JSON keys of a profile tile item to the model's Java fields for the generic
 * FbJsonDeserializer. When the class loads, its static block registers an instance in
 * GlobalAutoGenDeserializerCache and builds an unmodifiable map from name to field by reflection.
 * getField checks that map before the base class, and getJsonFields merges both sets of names.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchProtilesGraphQLModels_ProtileItemFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration happens during class initialization, so the deserializer is in the cache once
    // anything first touches this class.
    GlobalAutoGenDeserializerCache.register(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class, new FetchProtilesGraphQLModels_ProtileItemFieldsModelDeserializer());
    // getDeclaredField throws if a listed Java field is renamed or removed. propagate rethrows
    // that error unchecked, which fails class initialization rather than leaving a partial map.
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Keys are JSON names and can differ from the Java names; collage_layout, for example, maps
      // to collageLayout.
      fields.put("collage_layout", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class.getDeclaredField("collageLayout")));
      fields.put("image", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class.getDeclaredField("image")));
      fields.put("large_image", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class.getDeclaredField("largeImage")));
      fields.put("medium_image", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class.getDeclaredField("mediumImage")));
      fields.put("node", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class.getDeclaredField("node")));
      fields.put("subtitle", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class.getDeclaredField("subtitle")));
      fields.put("title", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class.getDeclaredField("title")));
      // Wrapped as unmodifiable so callers cannot change the shared static map.
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a fresh set on each call, holding this model's seven keys plus the base class's names
   * when that call returns non-null. Names that appear in both collapse into one entry.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  /**
   * A key such as large_image is resolved here; a name not in the map falls through to the base
   * class.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * init binds this deserializer to the item model class.
   */
  public FetchProtilesGraphQLModels_ProtileItemFieldsModelDeserializer() {
    init(FetchProtilesGraphQLModels$ProtileItemFieldsModel.class);
  }
}
