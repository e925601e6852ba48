/*
 * Supplies the map behind PopularProductsModel.getJsonFields: one entry from the JSON key
 * popular_at_products to the popularAtProducts field, found by reflection. The map is built once
 * under the class lock, made read-only and shared by all callers. The first build also registers
 * an instance of this deserializer in GlobalAutoGenDeserializerCache.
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
 * Maps the JSON keys of PopularProductFragmentsModels.PopularProductsModel to its fields, found by reflection.
 */
public class PopularProductFragmentsModels_PopularProductsModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public PopularProductFragmentsModels_PopularProductsModelDeserializer() {
    init(PopularProductFragmentsModels$PopularProductsModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        fieldMap.put("popular_at_products", FbJsonField.jsonField(PopularProductFragmentsModels$PopularProductsModel.class.getDeclaredField("popularAtProducts")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registration follows the assignment of fields, so the constructor run here finds the map
      // already built if anything it calls reaches getFields.
      GlobalAutoGenDeserializerCache.register(PopularProductFragmentsModels$PopularProductsModel.class, new PopularProductFragmentsModels_PopularProductsModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    return field == null ? super.getField(name) : field;
  }
}
