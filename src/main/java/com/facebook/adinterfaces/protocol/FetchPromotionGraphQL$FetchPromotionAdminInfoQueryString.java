package com.facebook.adinterfaces.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.pages.promotion.protocol.FetchPagePostPromotionInfoGraphQlFragment;
import com.google.common.collect.ImmutableSet;

/**
 * What the boost screen needs of a page (<page_id>) and its admin: the ad accounts (with their
 * conversion pixels) and the budgets recommended for the post (<story_id>), at most
 * <max_budgets_count>. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchPromotionGraphQL$FetchPromotionAdminInfoQueryString
    extends TypedGraphQlQueryString<FetchBudgetRecommendationsGraphQL$PageModel> {
  public FetchPromotionGraphQL$FetchPromotionAdminInfoQueryString() {
    super(FetchBudgetRecommendationsGraphQL$PageModel.class, false, "FetchPromotionAdminInfoQuery",
        "Query FetchPromotionAdminInfoQuery {node(<page_id>){__type__{name},admin_info{id,ad_accounts{id,name,currency,conversion_pixels{id,name,status_desc_full}},post_budget_recommendations.story_id(<story_id>).first(<max_budgets_count>) as budget_recommendations{@PromotionPagePostInfoBudgetRecommendationFragment}}}}",
        "bcde506cd058f846ab0ea77c7588776f", null,
        new GraphQlFragmentString[] {
            FetchPagePostPromotionInfoGraphQlFragment.promotionPagePostInfoBudgetRecommendationFragment()},
        ImmutableSet.of("PromotionPagePostInfoBudgetRecommendationFragment"));
  }
}
