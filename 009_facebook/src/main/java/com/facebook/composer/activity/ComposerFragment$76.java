/*
 * Rating listener that stores the new rating in the composition and dispatches ON_DATASET_CHANGE.
 * Then, if the status text is still empty, it focuses the text field and opens the keyboard.
 */
package com.facebook.composer.activity;

import com.facebook.common.util.StringUtil;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ui.ComposerRatingViewLike;

class ComposerFragment$76 implements ComposerRatingViewLike.RatingListener {
    final ComposerFragment fragment;

    ComposerFragment$76(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onRatingChanged(int i) {
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setComposition(this.fragment.composerModel.composition.toBuilder().setRating(i).build()).build();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
        // The empty check runs after the model update. When text already exists, a rating change
        // leaves focus and the keyboard alone.
        if (StringUtil.isEmpty((CharSequence) this.fragment.composerModel.composition.getStatusText())) {
            this.fragment.statusView.focusText();
            this.fragment.statusView.showKeyboard();
        }
    }
}
