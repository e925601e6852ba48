/*
 * Binds the JSON key product to the product field of
 * PopularProductMutationsModels$PageProductUnlikeMutationModel by reflection, and keeps that
 * binding in one unmodifiable, shared map built on first use. The static block forces that first
 * use at class initialization. The first build also registers a fresh instance of this
 * deserializer in GlobalAutoGenDeserializerCache.
 */
package com.facebook.localcontent.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

/**
 * Maps the JSON keys of PopularProductMutationsModels.PageProductUnlikeMutationModel to its fields, found by reflection.
 */
public class PopularProductMutationsModels_PageProductUnlikeMutationModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public PopularProductMutationsModels_PageProductUnlikeMutationModelDeserializer() {
    init(PopularProductMutationsModels$PageProductUnlikeMutationModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        fieldMap.put("product", FbJsonField.jsonField(PopularProductMutationsModels$PageProductUnlikeMutationModel.class.getDeclaredField("product")));
        // Wrapping the map read-only keeps callers from changing the shared instance that every
        // getFields call returns.
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(PopularProductMutationsModels$PageProductUnlikeMutationModel.class, new PopularProductMutationsModels_PageProductUnlikeMutationModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    // Keys other than product fall through to the superclass's getField.
    return field == null ? super.getField(name) : field;
  }
}
