/*
 * Completion callback for the campaign-creation request that StoryPromotionView$4 starts and
 * registers through threadUtil.addUiThreadCallback. Both paths first dismiss the progress dialog
 * that the click listener opened. On success it builds a new StoryPromotionCampaign from the
 * returned id and the chosen budget, moves the view into the pending state, and locks the account
 * spinner and budget selector. On failure it logs, may show a banner, and then shows the generic
 * error.
 */
package com.facebook.pages.promotion.ui;

import android.os.Bundle;
import android.view.View;

import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.http.protocol.ApiErrorResult;
import com.facebook.pages.promotion.model.StoryPromotionBudget;
import com.facebook.pages.promotion.model.StoryPromotionCampaign;

class StoryPromotionView$4$1 extends OperationResultFutureCallback {
    final StoryPromotionView$4 clickListener;
    final DialogBasedProgressIndicator progressIndicator;
    final StoryPromotionBudget budget;

    StoryPromotionView$4$1(StoryPromotionView$4 storyPromotionView$4, DialogBasedProgressIndicator dialogBasedProgressIndicator, StoryPromotionBudget storyPromotionBudget) {
        this.clickListener = storyPromotionView$4;
        this.progressIndicator = dialogBasedProgressIndicator;
        this.budget = storyPromotionBudget;
    }


    public void onSuccessfulResult(OperationResult result) {
        this.progressIndicator.stopShowingProgress();
        // The service returns the new campaign's id as the operation's result string.
        String campaignId = result.getResultDataString();
        // Amount and currency come from the budget captured when the button was clicked, not from
        // the slider's position now, so the campaign matches what was actually sent.
        this.clickListener.storyPromotionView.campaign = new StoryPromotionCampaign(this.clickListener.storyPromotionView.selectedAmountOffset, 0, 0, this.budget.value, this.budget.currency, campaignId, this.clickListener.adAccountId);
        this.clickListener.storyPromotionView.initCampaignCurrencyFormat();
        this.clickListener.storyPromotionView.onStatusChanged(GraphQLBoostedPostStatus.PENDING);
        this.clickListener.storyPromotionView.hideViews();
        this.clickListener.storyPromotionView.showPending();
        this.clickListener.storyPromotionView.updateButtonEnabled();
        // Disabling the spinner also makes StoryPromotionView$8.selectAccount ignore any later
        // selection, because that method checks isEnabled().
        this.clickListener.storyPromotionView.accountSpinner.setEnabled(false);
        this.clickListener.storyPromotionView.budgetSelector.setVisibility(View.GONE);
    }

    protected void onServiceException(ServiceException error) {
        this.clickListener.storyPromotionView.logger.logCreateCampaignFailed(this.budget.value);
        this.progressIndicator.stopShowingProgress();
        Bundle extra = null;
        // getResult() may be null; extra then stays null and no banner is shown.
        if (error.getResult() != null) {
            extra = error.getResult().getErrorData();
        }
        // The banner appears only when the error data holds an ApiErrorResult under "result" whose
        // error code is 1161; every other failure goes straight to showError.
        if (!(extra == null || !(extra.get("result") instanceof ApiErrorResult) || ((ApiErrorResult) extra.get("result")).getErrorCode() != 1161)) {
            this.clickListener.storyPromotionView.showBanner(null);
        }
        this.clickListener.storyPromotionView.showError();
    }
}
