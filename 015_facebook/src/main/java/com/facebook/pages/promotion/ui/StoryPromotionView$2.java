/*
 * Click handler that hides the below-minimum budget notice on the owning StoryPromotionView and
 * feeds the budget at selectedBudgetIndex back into onBudgetChanged. It assumes
 * selectedBudgetIndex is a valid index into budgets, because a List throws on an out-of-range
 * index such as -1.
 */
package com.facebook.pages.promotion.ui;

import android.view.View;

import com.facebook.pages.promotion.model.StoryPromotionBudget;

class StoryPromotionView$2 implements View.OnClickListener {
    final StoryPromotionView storyPromotionView;

    StoryPromotionView$2(StoryPromotionView storyPromotionView) {
        this.storyPromotionView = storyPromotionView;
    }

    @Override
    public void onClick(View v) {
        this.storyPromotionView.dailyBudgetBelowMinText.setVisibility(View.GONE);
        // Hides the below-minimum notice, then re-applies the budget at the
        // current slider index.
        this.storyPromotionView.onBudgetChanged((StoryPromotionBudget) this.storyPromotionView.budgets.get(this.storyPromotionView.selectedBudgetIndex));
    }
}
