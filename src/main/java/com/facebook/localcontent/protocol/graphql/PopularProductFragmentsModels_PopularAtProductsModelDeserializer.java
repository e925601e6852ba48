/*
 * Lazily builds an unmodifiable map from the JSON keys edges and page_info to the fields edges and
 * pageInfo of PopularProductFragmentsModels$PopularAtProductsModel, found by reflection. The first
 * time, it also registers itself in GlobalAutoGenDeserializerCache. The static block does this at
 * class initialization, and getFields is synchronized so concurrent first calls build the map only
 * once.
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
 * Maps the JSON keys of PopularProductFragmentsModels.PopularAtProductsModel to its fields, found by reflection.
 */
public class PopularProductFragmentsModels_PopularAtProductsModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public PopularProductFragmentsModels_PopularAtProductsModelDeserializer() {
    init(PopularProductFragmentsModels$PopularAtProductsModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        fieldMap.put("edges", FbJsonField.jsonField(PopularProductFragmentsModels$PopularAtProductsModel.class.getDeclaredField("edges")));
        fieldMap.put("page_info", FbJsonField.jsonField(PopularProductFragmentsModels$PopularAtProductsModel.class.getDeclaredField("pageInfo")));
        // The read-only wrapper matters because every caller gets this same shared instance.
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(PopularProductFragmentsModels$PopularAtProductsModel.class, new PopularProductFragmentsModels_PopularAtProductsModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    // Any key other than edges and page_info is left to the superclass's getField.
    return field == null ? super.getField(name) : field;
  }
}
