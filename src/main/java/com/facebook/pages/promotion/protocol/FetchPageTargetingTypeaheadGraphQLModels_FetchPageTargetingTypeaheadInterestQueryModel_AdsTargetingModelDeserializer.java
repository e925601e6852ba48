/*
 * Maps the JSON key "interests" onto the interests field of the interest query's targeting model
 * and registers itself in a global cache keyed by that model class. Loading the class runs the
 * static block, which registers a fresh instance and then builds the key table. Lookups check that
 * table before asking the base class.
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

public class FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModel_AdsTargetingModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only key table built once in the static block; getField and getJsonFields both read it.
   */
  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel.class, new FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModel_AdsTargetingModelDeserializer());
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put("interests", FbJsonField.jsonField(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel.class.getDeclaredField("interests")));
      FIELDS = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // getDeclaredField throws if the model has no interests field; rethrowing here fails class
      // initialization, so FIELDS is never left unassigned.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String str) {
    FbJsonField fbJsonField = FIELDS.get(str);
    return fbJsonField != null ? fbJsonField : super.getField(str);
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(FIELDS.keySet());
    Set<String> inherited = FbJsonDeserializer.getJsonFields();
    if (inherited != null) {
      names.addAll(inherited);
    }
    return names;
  }

  public FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModel_AdsTargetingModelDeserializer() {
    init(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel.class);
  }
}
