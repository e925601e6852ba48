/*
 * Ties the JSON key "edges" of the product sublists model to its edges field so parsing can fill
 * it by reflection. getFields, run when the class loads, builds the map once and then registers a
 * deserializer instance for the model class; getField prefers that map over the superclass lookup.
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
 * Maps the JSON keys of FetchPopularProductListGraphQLModels.PageProductSublistsModel to its fields, found by reflection.
 */
public class FetchPopularProductListGraphQLModels_PageProductSublistsModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  /**
   * Calling init with the sublists model class ties this instance to that model; getFields creates
   * one such instance for registration.
   */
  public FetchPopularProductListGraphQLModels_PageProductSublistsModelDeserializer() {
    init(FetchPopularProductListGraphQLModels$PageProductSublistsModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        fieldMap.put("edges", FbJsonField.jsonField(FetchPopularProductListGraphQLModels$PageProductSublistsModel.class.getDeclaredField("edges")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchPopularProductListGraphQLModels$PageProductSublistsModel.class, new FetchPopularProductListGraphQLModels_PageProductSublistsModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    // A name missing from the map, for example "page_info", goes to the superclass.
    return field == null ? super.getField(name) : field;
  }
}
