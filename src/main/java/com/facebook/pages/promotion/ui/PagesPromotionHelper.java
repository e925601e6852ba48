package com.facebook.pages.promotion.ui;

import com.facebook.graphql.model.GraphQLBudgetRecommendationData;

import javax.annotation.Nullable;

/**
 * Reads the figures of a page post promotion from its GraphQL data.
 */
public final class PagesPromotionHelper {

  private PagesPromotionHelper() {
  }

  /**
   * The recommended budget in the currency's smallest units (divide by the recommendation's
   * currency offset for whole units); 0 when there is no recommendation or no budget in it.
   */
  public static int getBudgetAmount(@Nullable GraphQLBudgetRecommendationData recommendation) {
    if (recommendation == null || recommendation.budget == null) {
      return 0;
    }
    return (int) recommendation.budget.amount;
  }
}
