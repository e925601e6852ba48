/*
 * Forwards story promotion events to PagesPromotionAnalyticsLogger, adding the context stored by
 * one of two setters. setPromotionData feeds the older events, which send promotionId and budget
 * recommendations. setPromotionInfo feeds the flow events, which send mode and budgets. Both
 * setters overwrite the shared storyId, boostedPostStatus and currency, so the setter called last
 * decides what every later event carries. The log methods only read this state, except
 * logBudgetChanged, which remembers the budget it last sent.
 */
package com.facebook.pages.promotion.ui;

import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.model.GraphQLAdAccount;
import com.facebook.graphql.model.GraphQLBudgetRecommendationsConnection;
import com.facebook.pages.promotion.analytics.PagesPromotionAnalyticsLogger;
import com.facebook.pages.promotion.model.StoryPromotionBudget;
import com.google.common.collect.ImmutableList;

/** Logs story promotion events through {@link PagesPromotionAnalyticsLogger}. */
public class StoryPromotionLogger {

  private final PagesPromotionAnalyticsLogger analyticsLogger;
  private GraphQLBoostedPostStatus boostedPostStatus;
  private String storyId;
  private String promotionId;
  private GraphQLBudgetRecommendationsConnection budgetRecommendations;
  /**
   * Set by whichever setter ran last. It stays null until a setter finds budgets.
   */
  private String currency;
  // The promotion view's flow (StoryPromotionView.PromotionMode name), its budgets, lowest first,
  // and the budget it last reported.
  private String mode;
  private ImmutableList<StoryPromotionBudget> budgets;
  /**
   * Reset to 0 by setPromotionInfo and advanced only by logBudgetChanged.
   */
  private int reportedBudget;

  public StoryPromotionLogger(
      PagesPromotionAnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public void setPromotionData(
      String storyId,
      String promotionId,
      GraphQLBoostedPostStatus boostedPostStatus,
      GraphQLBudgetRecommendationsConnection budgetRecommendations) {
    this.storyId = storyId;
    this.promotionId = promotionId;
    this.boostedPostStatus = boostedPostStatus;
    this.budgetRecommendations = budgetRecommendations;
    // Needs at least two recommendations. With zero or one, the currency keeps its previous value.
    if (budgetRecommendations != null && budgetRecommendations.count > 1) {
      this.currency =
          budgetRecommendations.nodes.get(budgetRecommendations.count - 1).budget.currency;
    }
  }

  public void setBoostedPostStatus(GraphQLBoostedPostStatus boostedPostStatus) {
    this.boostedPostStatus = boostedPostStatus;
  }

  /**
   * Logs the first and last recommendation amounts as the range. If there are fewer than two
   * recommendations, both stay 0 and nothing is logged. For example, with three nodes whose
   * amounts are 5, 20 and 50, it logs 5 to 50.
   */
  public void logBudgetRange() {
    int budgetMin = 0, budgetMax = 0;
    if (budgetRecommendations != null && budgetRecommendations.count > 1) {
      budgetMin = PagesPromotionHelper.getBudgetAmount(budgetRecommendations.nodes.get(0));
      budgetMax = PagesPromotionHelper.getBudgetAmount(
          budgetRecommendations.nodes.get(budgetRecommendations.count - 1));
    }

    // If either end is not positive, the event is skipped instead of sending a partial range.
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

  /**
   * These change events carry the currency stored by the last setter, which may be null.
   */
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
   * Exit and preview carry no story context.
   */
  public void logExit() {
    analyticsLogger.logExit();
  }

  public void logPreview() {
    analyticsLogger.logPreview();
  }

  /**
   * The promotion view's fields: its flow, story, status and budgets. Currency is the first
   * budget's; without budgets it is null.
   */
  public void setPromotionInfo(
      String mode,
      String storyId,
      GraphQLBoostedPostStatus boostedPostStatus,
      ImmutableList<StoryPromotionBudget> budgets) {
    // Leaves promotionId and budgetRecommendations as they were.
    this.mode = mode;
    this.storyId = storyId;
    this.boostedPostStatus = boostedPostStatus;
    this.budgets = budgets;
    this.currency = budgets == null || budgets.isEmpty() ? null : budgets.get(0).currency;
    // The next logBudgetChanged reports a change from 0. For example, calling it with 10 and then
    // 25 logs 0 to 10 and then 10 to 25.
    this.reportedBudget = 0;
  }

  /**
   * The view is shown: logs the lowest and highest budgets offered (0 and 0 without budgets).
   */
  public void logEnterFlow() {
    // Guards the get calls below. The budgets are read as ordered lowest to highest, so index 0 is
    // the minimum and the last index is the maximum.
    boolean hasBudgets = budgets != null && !budgets.isEmpty();
    analyticsLogger.logViewFlyout(
        mode,
        storyId,
        boostedPostStatus,
        currency,
        hasBudgets ? budgets.get(0).value : 0,
        hasBudgets ? budgets.get(budgets.size() - 1).value : 0);
  }

  public void logNoPaymentViewShown() {
    analyticsLogger.logViewNoPayment();
  }

  public void logAddPaymentClicked() {
    analyticsLogger.logClickAddPayment();
  }

  /**
   * A budget was picked: logged as a change from the budget picked before (0 at first).
   */
  public void logBudgetChanged(int budget) {
    analyticsLogger.logChangePromotionBudget(
        mode, storyId, boostedPostStatus, currency, reportedBudget, budget);
    reportedBudget = budget;
  }

  /**
   * Sends the same event as logBudgetChanged, but with caller-supplied values, and leaves
   * reportedBudget untouched. A later logBudgetChanged still starts from the budget it last sent
   * itself.
   */
  public void logBudgetSliderChanged(int oldBudget, int newBudget) {
    analyticsLogger.logChangePromotionBudget(
        mode, storyId, boostedPostStatus, currency, oldBudget, newBudget);
  }

  public void logCreateCampaignClicked(int budget) {
    analyticsLogger.logClickBoostButton(mode, storyId, boostedPostStatus, currency, budget);
  }

  public void logCreateCampaignFailed(int budget) {
    analyticsLogger.logBoostPostFailure(mode, storyId, boostedPostStatus, currency, budget);
  }

  public void logPauseClicked(int budget) {
    analyticsLogger.logStopBoosting(mode, storyId, boostedPostStatus, currency, budget);
  }

  public void logResumeClicked(int budget) {
    analyticsLogger.logResumeBoosting(mode, storyId, boostedPostStatus, currency, budget);
  }

  public void logIncreaseBudgetClicked(int previousRemainingBudget, int budget) {
    analyticsLogger.logEditBudgetSave(
        mode, storyId, boostedPostStatus, currency, previousRemainingBudget, budget);
  }

  public void logCampaignUpdateFailed() {
    analyticsLogger.logModifyCampaignFailure(mode, storyId, boostedPostStatus);
  }

  public void logFetchBudgetsSucceeded() {
    analyticsLogger.logAccountSelectorSuccess(mode, storyId, boostedPostStatus);
  }

  public void logFetchBudgetsFailed() {
    analyticsLogger.logAccountSelectorFail(mode, storyId, boostedPostStatus);
  }

  public void logAdAccountChanged(GraphQLAdAccount oldAccount, GraphQLAdAccount newAccount) {
    analyticsLogger.logAccountSelectorSubmit(
        mode, storyId, boostedPostStatus, oldAccount, newAccount);
  }
}
