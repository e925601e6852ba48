package com.facebook.composer.activity;

import com.facebook.common.util.StringUtil;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ui.ComposerRatingViewLike;

class ComposerFragment$76 implements ComposerRatingViewLike.RatingListener {
    final ComposerFragment fragment;

    ComposerFragment$76(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    /**
     * Stores the rating and sends a dataset change, then focuses the text and shows the keyboard
     * only while the status text is empty.
     */
    public final void onRatingChanged(int i) {
        this.fragment.composerState = this.fragment.composerState.toBuilder().setContent(this.fragment.composerState.content.toBuilder().setRating(i).build()).build();
        ComposerFragment.access$9700(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
        if (StringUtil.isEmpty((CharSequence) this.fragment.composerState.content.getStatusText())) {
            this.fragment.statusView.focusText();
            this.fragment.statusView.showKeyboard();
        }
    }
}
