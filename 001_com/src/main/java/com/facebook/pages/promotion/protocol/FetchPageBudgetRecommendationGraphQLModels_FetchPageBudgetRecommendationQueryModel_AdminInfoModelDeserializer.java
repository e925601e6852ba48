/*
 * JSON deserializer for the admin-info model, registered in GlobalAutoGenDeserializerCache when
 * the class loads. Its FIELDS map holds the single key post_budget_recommendations, bound to the
 * model's postBudgetRecommendations field. getField checks that map before asking the superclass.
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

public class FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModel_AdminInfoModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    // Runs before FIELDS is assigned, because static blocks execute in source order.
    GlobalAutoGenDeserializerCache.register(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel.class, new FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModel_AdminInfoModelDeserializer());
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
   * Builds a new set on each call from this class's one key plus the superclass's keys; a null
   * superclass set adds nothing.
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

  public FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModel_AdminInfoModelDeserializer() {
    init(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel.class);
  }

  static {
    Map<String, FbJsonField> jsonMap = Maps.newHashMap();
    try {
      // If the model's field is renamed, getDeclaredField fails and Throwables.propagate turns
      // that into an unchecked exception during class initialization.
      jsonMap.put("post_budget_recommendations", FbJsonField.jsonField(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel.class.getDeclaredField("postBudgetRecommendations")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    FIELDS = Collections.unmodifiableMap(jsonMap);
  }
}
