/*
 * Maps the eight JSON keys of a targeting location (country_code, key, location_type, name,
 * region, region_key, supports_city and supports_region) onto the model's declared fields, so
 * FbJsonDeserializer can fill it. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and then builds FIELDS. getField answers from FIELDS and
 * otherwise asks the superclass, and getJsonFields merges the same keys with the superclass's
 * keys.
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

public class FetchPagePostPromotionInfoGraphQlFragmentModels_FetchBoostedPostLocationsFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_FetchBoostedPostLocationsFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      // Five keys differ from their field names only in case style, for example region_key and
      // regionKey. key, name and region are spelled the same in both.
      map.put("country_code", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class.getDeclaredField("countryCode")));
      map.put("key", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class.getDeclaredField("key")));
      map.put("location_type", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class.getDeclaredField("locationType")));
      map.put("name", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class.getDeclaredField("name")));
      map.put("region", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class.getDeclaredField("region")));
      map.put("region_key", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class.getDeclaredField("regionKey")));
      map.put("supports_city", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class.getDeclaredField("supportsCity")));
      map.put("supports_region", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class.getDeclaredField("supportsRegion")));
      // Reached only if all eight fields were found. Otherwise propagate rethrows the reflection
      // error and class initialisation fails.
      FIELDS = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String str) {
    // Keys in FIELDS are checked first, so these eight mappings take precedence over anything the
    // superclass defines.
    FbJsonField fbJsonField = FIELDS.get(str);
    return fbJsonField != null ? fbJsonField : super.getField(str);
  }

  /**
   * Returns a new mutable set on each call, so callers may change it without touching FIELDS.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELDS.keySet());
    Set<String> inherited = FbJsonDeserializer.getJsonFields();
    if (inherited != null) {
      names.addAll(inherited);
    }
    return names;
  }

  public FetchPagePostPromotionInfoGraphQlFragmentModels_FetchBoostedPostLocationsFragmentModelDeserializer() {
    init(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class);
  }
}
