/*
 * Typed query string for the boosted post admin info query, whose result type is the
 * BoostedPostAdminInfoFragment model. Callers set the three declared parameters through chained
 * setters, and getFragments supplies every fragment definition the query text reaches.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchPagePostPromotionInfoGraphQlFragment$BoostedPostAdminInfoQueryString extends TypedGraphQlQueryString<FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel> {
  public FetchPagePostPromotionInfoGraphQlFragment$BoostedPostAdminInfoQueryString() {
    // The query text names only <page_id>. story_id and max_budgets_count are used inside
    // BoostedPostAdminInfoFragment: page_id fills node(...), while max_budgets_count fills
    // first(...) on post_budget_recommendations.
    super(FetchPagePostPromotionInfoGraphQlFragmentModels.boostedPostAdminInfoFragmentModelType(), false, "BoostedPostAdminInfoQuery", "Query BoostedPostAdminInfoQuery {node(<page_id>){__type__{name},@BoostedPostAdminInfoFragment}}", "6ff12d9bb04ec35ab832ba254262cf10", "10153035389631729", ImmutableSet.of(), new String[]{"page_id","story_id","max_budgets_count"});
  }

  public FetchPagePostPromotionInfoGraphQlFragment$BoostedPostAdminInfoQueryString setPageId(String value) {
    paramSet.set("page_id", value);
    return this;
  }

  public FetchPagePostPromotionInfoGraphQlFragment$BoostedPostAdminInfoQueryString setStoryId(String value) {
    paramSet.set("story_id", value);
    return this;
  }

  /**
   * Takes the count as a String like the other setters; each setter returns this so calls can be
   * chained.
   */
  public FetchPagePostPromotionInfoGraphQlFragment$BoostedPostAdminInfoQueryString setMaxBudgetsCount(String value) {
    paramSet.set("max_budgets_count", value);
    return this;
  }

  protected GraphQlFragmentString[] getFragments() {
    // Exactly the seven fragments reachable from the query. BoostedPostAdminInfoFragment pulls in
    // the budget, ad-account and sticky-targeting fragments, and these pull in the connection,
    // interests and locations fragments.
    return new GraphQlFragmentString[]{FetchPagePostPromotionInfoGraphQlFragment.adAccountsForBoostedPostConnectionFragment(), FetchPagePostPromotionInfoGraphQlFragment.adAccountsForBoostedPostFragment(), FetchPagePostPromotionInfoGraphQlFragment.boostedPostAdminInfoFragment(), FetchPagePostPromotionInfoGraphQlFragment.fetchBoostedPostInterestsFragment(), FetchPagePostPromotionInfoGraphQlFragment.fetchBoostedPostLocationsFragment(), FetchPagePostPromotionInfoGraphQlFragment.promotionPagePostInfoBudgetRecommendationFragment(), FetchPagePostPromotionInfoGraphQlFragment.stickyTargetingForBoostedPostFragment()};
  }
}
