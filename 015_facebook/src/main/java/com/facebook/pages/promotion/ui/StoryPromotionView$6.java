/*
 * Completion callback for a campaign budget update, holding the requested amount and the progress
 * dialog to dismiss. On success it picks one of three outcomes from the view's status and the
 * amount. A paused campaign becomes active, a zero amount pauses the campaign, and any other
 * amount only updates the stored budget and its label. On failure it logs, dismisses the dialog
 * and shows the generic error.
 */
package com.facebook.pages.promotion.ui;

import com.facebook.fbservice.ops.DialogBasedProgressIndicator;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;

class StoryPromotionView$6 extends OperationResultFutureCallback {
    final StoryPromotionView storyPromotionView;
    final DialogBasedProgressIndicator progressIndicator;
    final int newBudget;

    StoryPromotionView$6(StoryPromotionView storyPromotionView, DialogBasedProgressIndicator dialogBasedProgressIndicator, int i) {
        this.storyPromotionView = storyPromotionView;
        this.progressIndicator = dialogBasedProgressIndicator;
        this.newBudget = i;
    }


    public void onSuccessfulResult(OperationResult result) {
        this.progressIndicator.stopShowingProgress();
        // The paused check runs first, so while PAUSED any successful update ends in ACTIVE, even
        // one with an amount of 0.
        if (this.storyPromotionView.boostedPostStatus == GraphQLBoostedPostStatus.PAUSED) {
            this.storyPromotionView.onStatusChanged(GraphQLBoostedPostStatus.ACTIVE);
            this.storyPromotionView.hideViews();
            this.storyPromotionView.showActive();
        } else if (this.newBudget == 0) {
            this.storyPromotionView.onStatusChanged(GraphQLBoostedPostStatus.PAUSED);
            this.storyPromotionView.hideViews();
            this.storyPromotionView.showPaused();
        } else {
            // Only this branch changes the local campaign budget; pause and resume leave it as it
            // was.
            this.storyPromotionView.campaign.setBudget(this.newBudget);
            this.storyPromotionView.showPromotedFor();
        }
        // Runs after all three outcomes, so the button state follows the new status.
        this.storyPromotionView.updateButtonEnabled();
    }

    protected void onServiceException(ServiceException error) {
        this.storyPromotionView.logger.logCampaignUpdateFailed();
        this.progressIndicator.stopShowingProgress();
        this.storyPromotionView.showError();
    }
}
