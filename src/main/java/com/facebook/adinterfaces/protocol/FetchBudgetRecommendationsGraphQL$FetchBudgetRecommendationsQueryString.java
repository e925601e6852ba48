package com.facebook.adinterfaces.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.pages.promotion.protocol.FetchPagePostPromotionInfoGraphQlFragment;
import com.google.common.collect.ImmutableSet;

/**
 * The budgets recommended for boosting a post (<story_id>) of a page (<page_id>) from an ad
 * account, for a duration in days, a current budget (if any), an audience option and a targeting,
 * at most <max_budgets_count> of them. The query id is the MD5 of the query text; the query has no
 * persisted id.
 */
public class FetchBudgetRecommendationsGraphQL$FetchBudgetRecommendationsQueryString
    extends TypedGraphQlQueryString<FetchBudgetRecommendationsGraphQL$PageModel> {
  public FetchBudgetRecommendationsGraphQL$FetchBudgetRecommendationsQueryString() {
    super(FetchBudgetRecommendationsGraphQL$PageModel.class, false, "FetchBudgetRecommendationsQuery",
        "Query FetchBudgetRecommendationsQuery {node(<page_id>){__type__{name},admin_info{post_budget_recommendations.story_id(<story_id>).ad_account_id(<ad_account_id>).duration(<duration>).current_budget(<current_budget>).audience_option(<audience_option>).targeting_spec(<targeting_spec>).first(<max_budgets_count>) as budget_recommendations{@PromotionPagePostInfoBudgetRecommendationFragment}}}}",
        "d940ab0f756af05fbbd850a2342de6a2", null,
        new GraphQlFragmentString[] {
            FetchPagePostPromotionInfoGraphQlFragment.promotionPagePostInfoBudgetRecommendationFragment()},
        ImmutableSet.of("PromotionPagePostInfoBudgetRecommendationFragment"));
  }
}
