/*
 * Maps JSON keys of the paginated digital good items query response onto fields of its model for
 * the shared JSON deserializer. Loading the class registers an instance in the global deserializer
 * cache. Its one key, additional_neko_ads, is bound by reflection to the model's additionalNekoAds
 * field. Field lookups and the key set fall back to the parent deserializer for anything else.
 */
package com.facebook.feedplugins.neko.protocol;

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
 * Auto generated deserializer for FetchPaginatedDigitalGoodItemsGraphQLModels.FetchPaginatedDigitalGoodItemsQueryModel
 */
public class FetchPaginatedDigitalGoodItemsGraphQLModels_FetchPaginatedDigitalGoodItemsQueryModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel.class, new FetchPaginatedDigitalGoodItemsGraphQLModels_FetchPaginatedDigitalGoodItemsQueryModelDeserializer());
  }

  public FetchPaginatedDigitalGoodItemsGraphQLModels_FetchPaginatedDigitalGoodItemsQueryModelDeserializer() {
    init(FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel.class);
  }

  public static final Map<String, FbJsonField> JSON_FIELDS;

  static {
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      // getDeclaredField throws if the model field is renamed. The catch rethrows it unchecked, so
      // class initialization fails and JSON_FIELDS is never left unset.
      map.put("additional_neko_ads", FbJsonField.jsonField(FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel.class.getDeclaredField("additionalNekoAds")));
      JSON_FIELDS = Collections.unmodifiableMap(map);
    }
    catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = JSON_FIELDS.get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(JSON_FIELDS.keySet());
    // Parent keys are merged only when present. A new set is built on each call, so callers may
    // change the result.
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      set.addAll(parentFields);
    }
    return set;
  }
}
