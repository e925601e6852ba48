/*
 * JSON deserializer for the top-level budget recommendation query model. Loading the class
 * registers one instance in GlobalAutoGenDeserializerCache. FIELDS maps the keys __type__ and
 * admin_info to the model's declared fields graphqlObjectType and adminInfo. getField answers from
 * FIELDS and hands any other key to the superclass.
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

public class FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    // Static blocks run in source order, so this registration happens before FIELDS is assigned in
    // the block below.
    GlobalAutoGenDeserializerCache.register(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel.class, new FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModelDeserializer());
  }

  @Override
  public FbJsonField getField(String key) {
    FbJsonField fbJsonField = FIELDS.get(key);
    if (fbJsonField != null) {
      return fbJsonField;
    }
    return super.getField(key);
  }

  /**
   * Builds a fresh mutable set on each call from this class's keys plus the superclass's keys; a
   * null superclass set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(FIELDS.keySet());
    final Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModelDeserializer() {
    init(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel.class);
  }

  static {
    Map<String, FbJsonField> jsonMap = Maps.newHashMap();
    try {
      // getDeclaredField throws if a model field is renamed, and Throwables.propagate rethrows
      // that unchecked, so the class fails to initialize.
      jsonMap.put("__type__", FbJsonField.jsonField(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel.class.getDeclaredField("graphqlObjectType")));
      jsonMap.put("admin_info", FbJsonField.jsonField(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel.class.getDeclaredField("adminInfo")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    FIELDS = Collections.unmodifiableMap(jsonMap);
  }
}
