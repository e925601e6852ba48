package com.facebook.pages.promotion.ui;

import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.model.GraphQLAdAccount;
import com.facebook.graphql.model.GraphQLBudgetRecommendationsConnection;
import com.facebook.pages.promotion.analytics.PagesPromotionAnalyticsLogger;

/** Logs story promotion events through {@link PagesPromotionAnalyticsLogger}. */
public class StoryPromotionLogger {

  private final PagesPromotionAnalyticsLogger analyticsLogger;
  private GraphQLBoostedPostStatus boostedPostStatus;
  private String storyId;
  private String promotionId;
  private GraphQLBudgetRecommendationsConnection budgetRecommendations;
  private String currency;

  public StoryPromotionLogger(
      PagesPromotionAnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Replaces all promotion fields. Currency is read from the last budget recommendation only when
   * there are at least two. Otherwise the earlier currency, null at first, is kept.
   */
  public void setPromotionData(
      String storyId,
      String promotionId,
      GraphQLBoostedPostStatus boostedPostStatus,
      GraphQLBudgetRecommendationsConnection budgetRecommendations) {
    this.storyId = storyId;
    this.promotionId = promotionId;
    this.boostedPostStatus = boostedPostStatus;
    this.budgetRecommendations = budgetRecommendations;
    if (budgetRecommendations != null && budgetRecommendations.count > 1) {
      this.currency =
          budgetRecommendations.edges.get(budgetRecommendations.count - 1).node.budget.currency;
    }
  }

  /**
   * Later events carry this status. storyId, promotionId and currency stay as they were set.
   */
  public void setBoostedPostStatus(GraphQLBoostedPostStatus boostedPostStatus) {
    this.boostedPostStatus = boostedPostStatus;
  }

  /**
   * Logs the lowest and highest recommended budgets, taken from the first and last edges. With
   * count 3 these are edges 0 and 2.
   */
  public void logBudgetRange() {
    int budgetMin = 0, budgetMax = 0;
    if (budgetRecommendations != null && budgetRecommendations.count > 1) {
      budgetMin = PagesPromotionHelper.getBudgetAmount(budgetRecommendations.edges.get(0).node);
      budgetMax = PagesPromotionHelper.getBudgetAmount(
          budgetRecommendations.edges.get(budgetRecommendations.count - 1).node);
    }

    // Skipped when there are fewer than two recommendations or when either amount is zero or
    // negative.
    if (budgetMin > 0 && budgetMax > 0) {
      analyticsLogger.logBudgetRange(
          storyId, promotionId, boostedPostStatus, currency, budgetMin, budgetMax);
    }
  }

  public void logStart() {
    analyticsLogger.logStart(storyId, promotionId, boostedPostStatus);
  }

  public void logSubmit() {
    analyticsLogger.logSubmit(storyId, promotionId, boostedPostStatus);
  }

  public void logSuccess() {
    analyticsLogger.logSuccess(storyId, promotionId, boostedPostStatus);
  }

  public void logFailure() {
    analyticsLogger.logFailure(storyId, promotionId, boostedPostStatus);
  }

  public void logAccountChange(GraphQLAdAccount oldAccount, GraphQLAdAccount newAccount) {
    analyticsLogger.logAccountChange(storyId, promotionId, boostedPostStatus, oldAccount, newAccount);
  }

  public void logCancel() {
    analyticsLogger.logCancel(storyId, promotionId, boostedPostStatus);
  }

  public void logDailyBudgetChange(int dailyBudget) {
    analyticsLogger.logDailyBudgetChange(storyId, promotionId, boostedPostStatus, currency, dailyBudget);
  }

  public void logBudgetRangeChange(int budgetMin, int budgetMax) {
    analyticsLogger.logBudgetRangeChange(storyId, promotionId, boostedPostStatus, currency, budgetMin, budgetMax);
  }

  public void logDurationChange(int days) {
    analyticsLogger.logDurationChange(storyId, promotionId, boostedPostStatus, currency, days);
  }

  public void logDurationRangeChange(int durationMin, int durationMax) {
    analyticsLogger.logDurationRangeChange(storyId, promotionId, boostedPostStatus, currency, durationMin, durationMax);
  }

  public void logAudienceSizeChange(int audienceSize) {
    analyticsLogger.logAudienceSizeChange(storyId, promotionId, boostedPostStatus, currency, audienceSize);
  }

  /**
   * Exit and preview events carry no story, promotion or status fields.
   */
  public void logExit() {
    analyticsLogger.logExit();
  }

  public void logPreview() {
    analyticsLogger.logPreview();
  }
}
