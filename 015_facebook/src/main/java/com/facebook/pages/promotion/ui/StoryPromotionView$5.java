/*
 * Pause button handler: it logs the campaign's current budget, then requests a budget of zero,
 * which StoryPromotionView$6 turns into PAUSED when the campaign is not already paused.
 */
package com.facebook.pages.promotion.ui;

import android.view.View;

class StoryPromotionView$5 implements View.OnClickListener {
    final StoryPromotionView storyPromotionView;

    StoryPromotionView$5(StoryPromotionView storyPromotionView) {
        this.storyPromotionView = storyPromotionView;
    }

    @Override
    public void onClick(View v) {
        this.storyPromotionView.logger.logPauseClicked(this.storyPromotionView.campaign.getBudget());
        this.storyPromotionView.updateCampaignBudget(0);
    }
}
