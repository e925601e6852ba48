/*
 * Lets FbJsonDeserializer read CurrentPriceModel by mapping offset_amount to offsetAmount and
 * currency to currency. Both entries come from getDeclaredField and go into a static table that is
 * built lazily under the class lock and forced by the static initializer at load. Once the table
 * is stored, a new instance is registered with GlobalAutoGenDeserializerCache. getField checks the
 * table before the base class, and getJsonFields returns both key sets merged.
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
 * Deserializer for {@link FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel}
 */
public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_CurrentPriceModelDeserializer extends FbJsonDeserializer {

  /**
   * If either lookup fails, the exception leaves jsonFieldMap null and skips registration, so the
   * next call rebuilds the table.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();
        
        // This entry and the next both use the one-argument jsonField form.
        tempMap.put(
            "offset_amount",
            FbJsonField.jsonField(
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel.class.getDeclaredField("offsetAmount")));
        
        // The key and the Java field share the name currency, unlike offset_amount and
        // offsetAmount.
        tempMap.put(
            "currency",
            FbJsonField.jsonField(
                FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel.class.getDeclaredField("currency")));
        
        // The map is stored only after both puts succeed, as an unmodifiable view.
        jsonFieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // A missing field is rethrown unchecked through Throwables.propagate.
        throw Throwables.propagate(e);
      }
      // The map is assigned before this call, so a reentrant call on this thread during
      // construction returns it instead of registering twice.
      GlobalAutoGenDeserializerCache.register(
          FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel.class,
          new FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_CurrentPriceModelDeserializer());
    }
    return jsonFieldMap;
  }
  private static Map<String, FbJsonField> jsonFieldMap;

  /**
   * A table key shadows a base key of the same name. Any other name is resolved by super.getField.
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
   * For example, this returns offset_amount and currency plus the base keys, each kept once, in a
   * new mutable set.
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
		fields.addAll(getJsonFieldMap().keySet());
		Set<String> deserializerFields = FbJsonDeserializer.getJsonFields();
    // A null base result adds nothing.
    if (deserializerFields != null) {
      fields.addAll(deserializerFields);
    }
    return fields;
  }

  /**
   * init ties this instance to CurrentPriceModel.
   */
  public FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_CurrentPriceModelDeserializer() {
    init(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel.class);
  }

  static {
    getJsonFieldMap();
  }
}
