/*
 * Fills, at class load, a table from the seven JSON keys of a gift recommendation to fields of its
 * generated superclass and serves getField from it, deferring to FbJsonDeserializer for other
 * keys. The table is built once and shared by every instance; getJsonFields joins its keys with
 * the base set.
 */
package com.facebook.graphql.model;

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
 * Maps the JSON keys of GraphQLGiftRecommendation to the fields of GeneratedGraphQLGiftRecommendation. Loading the class registers one shared
 * instance.
 */
public class GraphQLGiftRecommendationDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLGiftRecommendation.class, new GraphQLGiftRecommendationDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // No key here passes an element class; each maps to a single field, resolved by exact name
      // on GeneratedGraphQLGiftRecommendation.
      fields.put("call_to_action", FbJsonField.jsonField(GeneratedGraphQLGiftRecommendation.class.getDeclaredField("callToAction")));
      fields.put("coupon", FbJsonField.jsonField(GeneratedGraphQLGiftRecommendation.class.getDeclaredField("coupon")));
      fields.put("like_reason", FbJsonField.jsonField(GeneratedGraphQLGiftRecommendation.class.getDeclaredField("likeReason")));
      fields.put("product", FbJsonField.jsonField(GeneratedGraphQLGiftRecommendation.class.getDeclaredField("product")));
      fields.put("product_reason", FbJsonField.jsonField(GeneratedGraphQLGiftRecommendation.class.getDeclaredField("productReason")));
      fields.put("product_sku", FbJsonField.jsonField(GeneratedGraphQLGiftRecommendation.class.getDeclaredField("productSku")));
      fields.put("user", FbJsonField.jsonField(GeneratedGraphQLGiftRecommendation.class.getDeclaredField("user")));
    } catch (Exception e) {
      // A field that cannot be found stops class initialization, so the deserializer never runs
      // with a partial table.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example product_sku resolves to productSku here, while any other key goes to the base
    // lookup.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLGiftRecommendationDeserializer() {
    // Binds this instance to GraphQLGiftRecommendation; the static block creates the one the cache
    // holds.
    init(GraphQLGiftRecommendation.class);
  }
}
