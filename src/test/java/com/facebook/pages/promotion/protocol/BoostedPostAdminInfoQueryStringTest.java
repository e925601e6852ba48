package com.facebook.pages.promotion.protocol;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The boosted post admin info query takes each of its declared variables through its own setter.
 */
public class BoostedPostAdminInfoQueryStringTest {

  @Test
  public void budgetRecommendationsAreScopedToTheGivenStory() {
    FetchPagePostPromotionInfoGraphQlFragment$BoostedPostAdminInfoQueryString query =
        FetchPagePostPromotionInfoGraphQlFragment.boostedPostAdminInfoQuery()
            .setPageId("111")
            .setStoryId("222")
            .setMaxBudgetsCount("3");

    assertEquals("111", query.getParamSet().getParams().get("page_id"));
    assertEquals("222", query.getParamSet().getParams().get("story_id"));
    assertEquals("3", query.getParamSet().getParams().get("max_budgets_count"));
  }
}
