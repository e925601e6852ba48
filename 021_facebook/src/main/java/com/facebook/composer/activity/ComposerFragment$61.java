/*
 * Applies a promotion choice. It closes the promotion dialog, rebuilds the composition with the
 * new promotion values and signals a dataset change.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.pages.promotion.ui.StoryPromotionView;

class ComposerFragment$61 implements StoryPromotionView.ComposerPromotionChangeListener {
    final ComposerFragment fragment;

    ComposerFragment$61(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public void onPromotionChanged(int i, int i2, String str) {
        this.fragment.promotionDialog.dismiss();
        // The listener's second integer is passed to setPromotion first, and its first integer
        // second.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setComposition(this.fragment.composerModel.composition.toBuilder().setPromotion(i2, i, str).build()).build();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
