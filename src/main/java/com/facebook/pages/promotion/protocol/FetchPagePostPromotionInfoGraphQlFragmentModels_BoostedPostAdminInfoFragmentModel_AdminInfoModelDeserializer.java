/*
 * Maps the seven JSON keys of the admin-info model onto its declared fields, so the shared
 * FbJsonDeserializer can populate it from a response. Loading the class first registers an
 * instance in GlobalAutoGenDeserializerCache, then builds the unmodifiable FIELDS map. getField
 * resolves a key from FIELDS and otherwise asks the superclass, and getJsonFields returns those
 * seven keys merged with the superclass's keys.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModel_AdminInfoModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModel_AdminInfoModelDeserializer());
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      // Each entry pairs a snake_case JSON name with a camelCase Java field, for example
      // can_viewer_promote_for_page with canViewerPromoteForPage. All seven entries use the
      // one-argument jsonField, so no element class is given for any of them.
      map.put("boosted_post_default_audience", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel.class.getDeclaredField("boostedPostDefaultAudience")));
      map.put("can_viewer_promote_for_page", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel.class.getDeclaredField("canViewerPromoteForPage")));
      map.put("can_post_og_actions", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel.class.getDeclaredField("canPostOgActions")));
      map.put("is_viewer_business_manager_admin", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel.class.getDeclaredField("isViewerBusinessManagerAdmin")));
      map.put("post_budget_recommendations", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel.class.getDeclaredField("postBudgetRecommendations")));
      map.put("ad_accounts_for_boosted_post", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel.class.getDeclaredField("adAccountsForBoostedPost")));
      map.put("last_used_targeting", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel.class.getDeclaredField("lastUsedTargeting")));
      // If any of the seven getDeclaredField calls fails, FIELDS is never assigned and the
      // exception escapes class initialisation through propagate.
      FIELDS = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * A key is looked up here before the superclass, so these seven mappings take precedence.
   */
  @Override
  public FbJsonField getField(String str) {
    FbJsonField fbJsonField = FIELDS.get(str);
    return fbJsonField != null ? fbJsonField : super.getField(str);
  }

  /**
   * Returns a new HashSet holding the seven keys from FIELDS plus whatever the superclass returns,
   * or just the seven when that result is null.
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

  public FetchPagePostPromotionInfoGraphQlFragmentModels_BoostedPostAdminInfoFragmentModel_AdminInfoModelDeserializer() {
    init(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel.class);
  }
}
