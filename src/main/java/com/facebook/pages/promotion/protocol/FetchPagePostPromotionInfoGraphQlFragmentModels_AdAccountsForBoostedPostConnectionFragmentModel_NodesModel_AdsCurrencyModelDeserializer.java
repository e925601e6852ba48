/*
 * Maps the four JSON keys of the ad-currency model (amount, amount_with_offset, currency and
 * offset) onto that model's declared fields, so the shared FbJsonDeserializer machinery can fill
 * an instance from JSON. Loading the class first registers a new instance in
 * GlobalAutoGenDeserializerCache, which runs the constructor's init while fieldMap is still
 * unassigned, and only then builds fieldMap. getField answers from fieldMap before deferring to
 * the superclass, and getJsonFields reports both sets of keys.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModel_AdsCurrencyModelDeserializer extends FbJsonDeserializer {
  /**
   * Unmodifiable map from JSON key to the model field it fills. Keys are snake_case while fields
   * are camelCase; for example, amount_with_offset fills amountWithOffset.
   */
  public static final Map<String, FbJsonField> fieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModel_AdsCurrencyModelDeserializer());
    // getDeclaredField throws NoSuchFieldException if a model field is renamed or removed.
    // propagate rethrows it unchecked, so class initialisation fails rather than going on without
    // fieldMap.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("amount", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel.class.getDeclaredField("amount")));
      fieldsByKey.put("amount_with_offset", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel.class.getDeclaredField("amountWithOffset")));
      fieldsByKey.put("currency", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel.class.getDeclaredField("currency")));
      fieldsByKey.put("offset", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel.class.getDeclaredField("offset")));
      fieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new mutable set on each call, from the four keys here plus any keys the superclass
   * reports. A null superclass result is skipped, and keys found in both places appear once.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModel_AdsCurrencyModelDeserializer() {
    init(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel.class);
  }
}
