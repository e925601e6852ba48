/*
 * Maps the two top-level JSON keys of the popular product list data to its fields, pairing
 * snake-case keys with camel-case field names. The map is built once at class load by getFields,
 * which then registers a deserializer for the data model; getField answers from the map and
 * otherwise from the superclass.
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
 * Maps the JSON keys of FetchPopularProductListGraphQLModels.PopularProductListDataModel to its fields, found by reflection.
 */
public class FetchPopularProductListGraphQLModels_PopularProductListDataModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public FetchPopularProductListGraphQLModels_PopularProductListDataModelDeserializer() {
    init(FetchPopularProductListGraphQLModels$PopularProductListDataModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // Example: the key "popular_at_products" resolves to the field popularAtProducts, while a
        // key such as "popularAtProducts" is not in the map and goes to the superclass.
        fieldMap.put("popular_at_products", FbJsonField.jsonField(FetchPopularProductListGraphQLModels$PopularProductListDataModel.class.getDeclaredField("popularAtProducts")));
        fieldMap.put("page_product_lists", FbJsonField.jsonField(FetchPopularProductListGraphQLModels$PopularProductListDataModel.class.getDeclaredField("pageProductLists")));
        // Both entries are added before the map is wrapped, so a missing second field fails the
        // whole build and leaves fields null.
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchPopularProductListGraphQLModels$PopularProductListDataModel.class, new FetchPopularProductListGraphQLModels_PopularProductListDataModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    return field == null ? super.getField(name) : field;
  }
}
