/*
 * Rating listener that stores the picked rating in the composition and re-evaluates the post
 * button. It may also refresh the rating section and hint text.
 */
package com.facebook.composer.activity;

import com.facebook.common.util.StringUtil;
import com.facebook.composer.ui.ComposerRatingViewLike;
import com.facebook.reviews.gating.qe.ReviewComposerRefreshQE$Config;

class ComposerFragment$47 implements ComposerRatingViewLike.RatingListener {
    final ComposerFragment fragment;

    ComposerFragment$47(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public void onRatingChanged(int i) {
        this.fragment.composerModel.composition.setRating(i);
        this.fragment.updatePostButtonState();
        // The rating section and hint refresh when the review refresh config is off, or when it is
        // on but the status text is empty. With the config on and text typed, they stay as they
        // are.
        if (!this.fragment.reviewRefreshConfig.get().refreshEnabled || StringUtil.isEmpty(this.fragment.statusView.getStatusText())) {
            this.fragment.statusView.refreshRatingSection();
            this.fragment.statusView.refreshHintText();
        }
    }
}
