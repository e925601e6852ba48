/*
 * Click handler that reports a budget whose numeric fields are all zero to
 * StoryPromotionView.onBudgetChanged, instead of the slider's current budget that
 * StoryPromotionView$2 re-applies.
 */
package com.facebook.pages.promotion.ui;

import android.view.View;

import com.facebook.pages.promotion.model.StoryPromotionBudget;

class StoryPromotionView$3 implements View.OnClickListener {
    final StoryPromotionView storyPromotionView;

    StoryPromotionView$3(StoryPromotionView storyPromotionView) {
        this.storyPromotionView = storyPromotionView;
    }

    @Override
    public void onClick(View v) {
        this.storyPromotionView.onBudgetChanged(new StoryPromotionBudget(0, 0, "", 0, null));
    }
}
