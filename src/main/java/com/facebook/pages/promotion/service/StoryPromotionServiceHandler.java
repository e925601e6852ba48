/*
 * Dispatches each queued operation by its type to one of three API methods: the params are read
 * from the operation's bundle under a fixed key, run through a runner taken fresh from the
 * provider, and the method's parsed answer is wrapped as the success result. Any type other than
 * the three declared here is rejected with an exception, so only these operations may be routed to
 * this handler. The handler keeps no state between operations beyond the injected methods.
 */
package com.facebook.pages.promotion.service;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.pages.promotion.model.StoryPromotionBudget;
import com.facebook.pages.promotion.protocol.CreateStoryPromotionCampaignMethod;
import com.facebook.pages.promotion.protocol.CreateStoryPromotionCampaignParams;
import com.facebook.pages.promotion.protocol.FetchAdAccountBudgetRecommendationQuery;
import com.facebook.pages.promotion.protocol.FetchAdAccountBudgetRecommendationQuery.FetchAdAccountBudgetRecommendationQueryParams;
import com.facebook.pages.promotion.protocol.ModifyStoryPromotionCampaignMethod;
import com.facebook.pages.promotion.protocol.ModifyStoryPromotionCampaignParams;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Runs the story promotion operations of StoryPromotionMethodsQueue:
 * 'create_story_promotion_campaign' (param "createStoryPromotionCampaignParams"; result: the new
 * campaign's id), 'modify_story_promotion_campaign' (param "modifyStoryPromotionCampaignParams")
 * and 'fetch_ad_account_budget_recommendation' (param "fetchPagePostAdAccountBudgetRecommendation";
 * result: an ArrayList of StoryPromotionBudget).
 */
@Singleton
public class StoryPromotionServiceHandler implements BlueServiceHandler {

  /**
   * Incoming operation types are matched against these three constants with equals, so callers
   * must queue operations created with the same names.
   */
  public static final OperationType CREATE_STORY_PROMOTION_CAMPAIGN =
      new OperationType("create_story_promotion_campaign");
  public static final OperationType MODIFY_CAMPAIGN_OPERATION =
      new OperationType("modify_story_promotion_campaign");
  public static final OperationType FETCH_BUDGET_RECOMMENDATION_OPERATION =
      new OperationType("fetch_ad_account_budget_recommendation");

  /**
   * A runner is fetched with get() for each operation instead of being held in a field.
   */
  private final Provider<SingleMethodRunner> runnerProvider;
  private final CreateStoryPromotionCampaignMethod createCampaignMethod;
  private final ModifyStoryPromotionCampaignMethod modifyCampaignMethod;
  private final FetchAdAccountBudgetRecommendationQuery budgetRecommendationQuery;

  @Inject
  public StoryPromotionServiceHandler(
      Provider<SingleMethodRunner> runnerProvider,
      CreateStoryPromotionCampaignMethod createCampaignMethod,
      ModifyStoryPromotionCampaignMethod modifyCampaignMethod,
      FetchAdAccountBudgetRecommendationQuery budgetRecommendationQuery) {
    this.runnerProvider = runnerProvider;
    this.createCampaignMethod = createCampaignMethod;
    this.modifyCampaignMethod = modifyCampaignMethod;
    this.budgetRecommendationQuery = budgetRecommendationQuery;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    Bundle bundle = params.getBundle();
    // The caller must put the params under exactly this key; a missing entry gives null params,
    // which are passed on to the method unchecked.
    if (CREATE_STORY_PROMOTION_CAMPAIGN.equals(type)) {
      CreateStoryPromotionCampaignParams createParams =
          bundle.getParcelable("createStoryPromotionCampaignParams");
      // The result is whatever the create method parses from the server's answer, wrapped as the
      // operation's success value.
      return OperationResult.forSuccess(runnerProvider.get().run(createCampaignMethod, createParams));
    } else if (MODIFY_CAMPAIGN_OPERATION.equals(type)) {
      ModifyStoryPromotionCampaignParams modifyParams =
          bundle.getParcelable("modifyStoryPromotionCampaignParams");
      // The success value is the Boolean from ModifyStoryPromotionCampaignMethod.getResponse: the
      // answer's "success" field when present, otherwise the answer read as a boolean, defaulting
      // to true.
      return OperationResult.forSuccess(runnerProvider.get().run(modifyCampaignMethod, modifyParams));
    } else if (FETCH_BUDGET_RECOMMENDATION_OPERATION.equals(type)) {
      FetchAdAccountBudgetRecommendationQueryParams queryParams =
          bundle.getParcelable("fetchPagePostAdAccountBudgetRecommendation");
      // The query's parsed answer is taken as an ArrayList of budgets and handed on unchanged as
      // the result.
      ArrayList<StoryPromotionBudget> budgets =
          runnerProvider.get().run(budgetRecommendationQuery, queryParams);
      return OperationResult.forSuccess(budgets);
    }
    // Reached for any type not matched above; the type's own text is included in the message to
    // identify it.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }
}
