/*
 * Click handler for the create-campaign button. It reads the budget at selectedBudgetIndex, logs
 * the click, and starts a CREATE_STORY_PROMOTION_CAMPAIGN service operation with the story id,
 * that budget and the ad account id fixed at construction. A progress dialog shows while the
 * operation runs. StoryPromotionView$4$1 receives the result, dismisses the dialog and updates the
 * view.
 */
package com.facebook.pages.promotion.ui;

import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.pages.promotion.model.StoryPromotionBudget;
import com.facebook.pages.promotion.protocol.CreateStoryPromotionCampaignParams;
import com.facebook.pages.promotion.service.StoryPromotionServiceHandler;
import com.google.common.util.concurrent.ListenableFuture;

class StoryPromotionView$4 implements View.OnClickListener {
    final StoryPromotionView storyPromotionView;
    /**
     * The ad account the campaign is created under; StoryPromotionView$4$1 also stores it in the
     * new campaign.
     */
    final String adAccountId;

    StoryPromotionView$4(StoryPromotionView storyPromotionView, String adAccountId) {
        this.storyPromotionView = storyPromotionView;
        this.adAccountId = adAccountId;
    }

    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        // Assumes selectedBudgetIndex is a valid index into budgets; -1 is not mapped to 0 here as
        // it is in StoryPromotionView$7.
        StoryPromotionBudget budget = this.storyPromotionView.budgets.get(this.storyPromotionView.selectedBudgetIndex);
        this.storyPromotionView.logger.logCreateCampaignClicked(budget.value);
        params.putParcelable("createStoryPromotionCampaignParams", new CreateStoryPromotionCampaignParams(this.storyPromotionView.storyId, budget, this.adAccountId));
        BlueServiceOperationFactory.OperationFuture future = this.storyPromotionView.operationFactory.newInstance(StoryPromotionServiceHandler.CREATE_STORY_PROMOTION_CAMPAIGN, params).start();
        // The operation has already started at this point; its outcome is observed only through
        // the future handed to the callback below.
        DialogBasedProgressIndicator progressIndicator = new DialogBasedProgressIndicator(this.storyPromotionView.getContext(), R.string.story_promotion_creating_campaign);
        progressIndicator.beginShowingProgress();
        // The same budget object goes to the callback, so the success and failure paths use the
        // amount that was sent.
        this.storyPromotionView.threadUtil.addUiThreadCallback((ListenableFuture) future, new StoryPromotionView$4$1(this, progressIndicator, budget));
    }
}
