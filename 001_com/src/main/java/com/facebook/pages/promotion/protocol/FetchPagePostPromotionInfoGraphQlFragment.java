/*
 * Static factories for the GraphQL fragment texts used by the page post promotion queries, plus
 * one factory for the boosted post admin info query. Each call builds a new object. Fragments
 * reference each other by @Name, and the type after the colon is the schema type each one applies
 * to. In this way the admin-info fragment nests the budget recommendation, ad account and sticky
 * targeting fragments.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class FetchPagePostPromotionInfoGraphQlFragment {
  public static final FetchPagePostPromotionInfoGraphQlFragment$BoostedPostAdminInfoQueryString boostedPostAdminInfoQuery() {
    return new FetchPagePostPromotionInfoGraphQlFragment$BoostedPostAdminInfoQueryString();
  }

  public static final GraphQlFragmentString boostedPostAdminInfoFragment() {
    // post_budget_recommendations takes <story_id> and <max_budgets_count>, which are filled from
    // the enclosing query's parameters; count is requested both here and inside the nested budget
    // fragment.
    return new GraphQlFragmentString("BoostedPostAdminInfoFragment", "QueryFragment BoostedPostAdminInfoFragment : Page {admin_info{boosted_post_default_audience,can_viewer_promote_for_page,can_post_og_actions,is_viewer_business_manager_admin,post_budget_recommendations.story_id(<story_id>).first(<max_budgets_count>){count,@PromotionPagePostInfoBudgetRecommendationFragment},@AdAccountsForBoostedPostFragment,@StickyTargetingForBoostedPostFragment}}");
  }

  public static final GraphQlFragmentString promotionPagePostInfoBudgetRecommendationFragment() {
    // Each edge carries an is_default flag beside its recommendation node. The node holds the
    // estimated reach, a budget amount with its currency, a reach interval and an amount offset.
    return new GraphQlFragmentString("PromotionPagePostInfoBudgetRecommendationFragment", "QueryFragment PromotionPagePostInfoBudgetRecommendationFragment : BudgetRecommendationsConnection {count,edges{is_default,node{estimated_reach,budget{amount,currency},reach_interval{lower_bound,upper_bound},amount_offset}}}");
  }

  public static final GraphQlFragmentString adAccountsForBoostedPostFragment() {
    return new GraphQlFragmentString("AdAccountsForBoostedPostFragment", "QueryFragment AdAccountsForBoostedPostFragment : PageAdminInfo {ad_accounts_for_boosted_post{@AdAccountsForBoostedPostConnectionFragment}}");
  }

  public static final GraphQlFragmentString stickyTargetingForBoostedPostFragment() {
    // Fetches the last used targeting: the age range, genders, and interest and location nodes,
    // each shaped by its own fragment.
    return new GraphQlFragmentString("StickyTargetingForBoostedPostFragment", "QueryFragment StickyTargetingForBoostedPostFragment : PageAdminInfo {last_used_targeting{min_age,max_age,genders,interests{nodes{@FetchBoostedPostInterestsFragment}},geo_locations{nodes{@FetchBoostedPostLocationsFragment}}}}");
  }

  public static final GraphQlFragmentString fetchBoostedPostInterestsFragment() {
    return new GraphQlFragmentString("FetchBoostedPostInterestsFragment", "QueryFragment FetchBoostedPostInterestsFragment : AdsInterest {id,name}");
  }

  public static final GraphQlFragmentString fetchBoostedPostLocationsFragment() {
    return new GraphQlFragmentString("FetchBoostedPostLocationsFragment", "QueryFragment FetchBoostedPostLocationsFragment : AdGeoLocation {country_code,key,location_type,name,region,region_key,supports_city,supports_region}");
  }

  public static final GraphQlFragmentString adAccountsForBoostedPostConnectionFragment() {
    return new GraphQlFragmentString("AdAccountsForBoostedPostConnectionFragment", "QueryFragment AdAccountsForBoostedPostConnectionFragment : ViewerAdAccountsConnection {nodes{has_funding_source,payment_info,account_info,legacy_account_id,ads_currency{currency,offset,amount_with_offset,amount}}}");
  }

  public static final GraphQlFragmentString fetchStoryPromotionFragment() {
    // <enable_comment_replies> picks exactly one comment count: top_level_comments when it is
    // true, comments when it is false. Aliases such as total_clicks let the one consumptions field
    // appear several times with different method arguments.
    return new GraphQlFragmentString("FetchStoryPromotionFragment", "QueryFragment FetchStoryPromotionFragment : Story {insights{total_reach,organic_reach,paid_reach,consumptions as total_clicks,consumptions.method(link_clicks) as link_clicks,consumptions.method(other_clicks) as other_clicks,consumptions.method(photo_view) as photo_views,consumptions.method(video_play) as video_plays},feedback{likers{count},comments.unless(<enable_comment_replies>){count},top_level_comments.if(<enable_comment_replies>){count},reshares{count}},promotion_info{@BoostedPostTargetingDescriptionFragment,status}}");
  }

  public static final GraphQlFragmentString boostedPostTargetingDescriptionFragment() {
    // Referenced from promotion_info in FetchStoryPromotionFragment; neither of these two
    // fragments is in the admin info query's fragment list.
    return new GraphQlFragmentString("BoostedPostTargetingDescriptionFragment", "QueryFragment BoostedPostTargetingDescriptionFragment : PagePostPromotionInfo {targeting_description{nodes{targeting_descriptors{nodes{text}},content}}}");
  }
}
