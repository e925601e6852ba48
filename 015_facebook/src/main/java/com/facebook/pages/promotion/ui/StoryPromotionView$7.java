/*
 * Click handler that either resumes or raises the budget, depending on the view's status. When
 * PAUSED it resumes with the previously selected budget value. Otherwise it sends the slider's
 * current budget. Either amount is passed to updateCampaignBudget.
 */
package com.facebook.pages.promotion.ui;

import android.view.View;

import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.pages.promotion.model.StoryPromotionBudget;

class StoryPromotionView$7 implements View.OnClickListener {
    final StoryPromotionView storyPromotionView;

    StoryPromotionView$7(StoryPromotionView storyPromotionView) {
        this.storyPromotionView = storyPromotionView;
    }

    @Override
    public void onClick(View v) {
        int amount;
        if (this.storyPromotionView.boostedPostStatus == GraphQLBoostedPostStatus.PAUSED) {
            this.storyPromotionView.logger.logResumeClicked(this.storyPromotionView.campaign.getBudget());
            amount = this.storyPromotionView.getPreviousSelectedBudgetValue();
        } else {
            // An unset index of -1 falls back to the first budget, so budgets must not be empty.
            StoryPromotionBudget budget = this.storyPromotionView.budgets.get(this.storyPromotionView.selectedBudgetIndex == -1 ? 0 : this.storyPromotionView.selectedBudgetIndex);
            amount = budget.value;
            // Logs the remaining budget (budget minus spent) against the new value; for example
            // budget 50, spent 20 and new 80 logs 30 and 80.
            this.storyPromotionView.logger.logIncreaseBudgetClicked(this.storyPromotionView.campaign.getBudget() - this.storyPromotionView.campaign.spent, budget.value);
        }
        this.storyPromotionView.updateCampaignBudget(amount);
    }
}
