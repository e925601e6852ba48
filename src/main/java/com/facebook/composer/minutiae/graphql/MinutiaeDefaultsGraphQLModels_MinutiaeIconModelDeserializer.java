/*
 * Tells the shared JSON deserializer how to fill MinutiaeIconModel. Loading the class registers an
 * instance in GlobalAutoGenDeserializerCache and builds a fixed, read-only map from the JSON keys
 * id, icon_image_large and all_terms to the model's fields. Field lookups go through getField,
 * which checks this map before the base class.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MinutiaeDefaultsGraphQLModels_MinutiaeIconModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fields;

  static {
    // Registration happens once, when this class is initialized, so the class must be loaded
    // before the cache holds a deserializer for the model.
    GlobalAutoGenDeserializerCache.register(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeIconModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class.getDeclaredField("id")));
      fieldsByKey.put("icon_image_large", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class.getDeclaredField("iconImageLarge")));
      fieldsByKey.put("all_terms", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class.getDeclaredField("allTerms")));
      fields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows unchecked, so a renamed model field, which makes
      // getDeclaredField fail, aborts class initialization.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    // Builds a new set on each call, so callers may change it freely. A key shared with the base
    // class appears once, and a null base set adds nothing.
    Set<String> names = Sets.newHashSet();
    names.addAll(fields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Entries here win over a base-class field with the same name; any other key falls back to
    // super.getField.
    FbJsonField field = fields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public MinutiaeDefaultsGraphQLModels_MinutiaeIconModelDeserializer() {
    // Binds this instance to the same model class that the field map describes.
    init(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class);
  }
}
