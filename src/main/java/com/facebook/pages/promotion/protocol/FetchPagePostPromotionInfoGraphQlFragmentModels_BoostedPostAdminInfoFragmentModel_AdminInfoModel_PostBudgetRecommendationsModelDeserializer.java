/*
 * Maps the count and edges keys of the budget-recommendations connection to its fields, so
 * FbJsonDeserializer can fill it from JSON. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and then builds FIELDS. getField looks a key up in FIELDS before
 * deferring to the superclass.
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

public class FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModel_AdminInfoModel_PostBudgetRecommendationsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModel_AdminInfoModel_PostBudgetRecommendationsModelDeserializer());
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put("count", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel.class.getDeclaredField("count")));
      // Only edges gets a second argument: the EdgesModel class declared under
      // PromotionPagePostInfoBudgetRecommendationFragmentModel, which jsonField receives alongside
      // the field. count is mapped from its field alone.
      map.put("edges", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel.class.getDeclaredField("edges"), FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel.class));
      FIELDS = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String str) {
    FbJsonField fbJsonField = FIELDS.get(str);
    return fbJsonField != null ? fbJsonField : super.getField(str);
  }

  /**
   * Builds a fresh set on each call, holding count and edges plus any superclass keys. A null
   * superclass result is ignored.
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

  public FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModel_AdminInfoModel_PostBudgetRecommendationsModelDeserializer() {
    init(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel.class);
  }
}
