/*
 * Maps four JSON keys of OrderedProductItemsModel to its fields: variant_values,
 * commerce_inventory, images and current_price. The reflective lookups fill a static table that is
 * built lazily under the class lock and forced at class load by the static initializer. A
 * successful build registers a new instance with GlobalAutoGenDeserializerCache. getField checks
 * the table before FbJsonDeserializer, and getJsonFields returns the merged key set of both.
 */
package com.facebook.commerce.productdetails.graphql;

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
 * Deserializer for {@link FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel}
 */
public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModelDeserializer extends FbJsonDeserializer {

  /**
   * Any one of the four getDeclaredField calls can throw. The partial temporary map is then
   * dropped, jsonFieldMap stays null, and a later call starts over.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();
        
        // This entry passes String.class as a second argument, as variant_labels does in
        // GroupModel.
        tempMap.put(
            "variant_values",
            FbJsonField.jsonField(
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel.class.getDeclaredField("variantValues"),
                String.class));
        
        // commerce_inventory uses the one-argument form, with no extra class.
        tempMap.put(
            "commerce_inventory",
            FbJsonField.jsonField(
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel.class.getDeclaredField("commerceInventory")));
        
        // images is tied to a nested ImagesModel class, in the same way the two-argument form ties
        // ordered_product_items in GroupModel.
        tempMap.put(
            "images",
            FbJsonField.jsonField(
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel.class.getDeclaredField("images"),
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$ImagesModel.class));
        
        // current_price uses the one-argument form, although a CurrentPriceModel deserializer in
        // this package maps offset_amount and currency.
        tempMap.put(
            "current_price",
            FbJsonField.jsonField(
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel.class.getDeclaredField("currentPrice")));
        
        // The map is assigned only after all four puts succeed, and as a read-only view.
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // A missing field surfaces as an unchecked exception.
        throw Throwables.propagate(e);
      }
      // jsonFieldMap is already set, so a reentrant call from this construction on the same thread
      // returns the table instead of registering twice.
      GlobalAutoGenDeserializerCache.register(
          FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel.class,
          new FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModelDeserializer());
    }
    return jsonFieldMap;
  }
  private static Map<String, FbJsonField> jsonFieldMap;

  /**
   * Table entries take precedence over the base class, and unmatched names fall through to it.
   */
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField jsonField = getJsonFieldMap().get(fieldName);
    if (jsonField == null) {
      jsonField = super.getField(fieldName);
    }
    return jsonField;
  }

  /**
   * Returns a fresh set, for example the four keys above plus the base keys, with duplicates
   * removed.
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
		fields.addAll(getJsonFieldMap().keySet());
		Set<String> deserializerFields = FbJsonDeserializer.getJsonFields();
    // When the base yields null, only the four local keys are returned.
    if (deserializerFields != null) {
      fields.addAll(deserializerFields);
    }
    return fields;
  }

  /**
   * init binds the instance to OrderedProductItemsModel.
   */
  public FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModelDeserializer() {
    init(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel.class);
  }

  static {
    getJsonFieldMap();
  }
}
