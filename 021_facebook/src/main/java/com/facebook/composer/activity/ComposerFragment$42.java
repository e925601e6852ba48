/*
 * One-shot layout listener that sizes two spacer views from the measured privacy views once the
 * privacy container has been laid out.
 */
package com.facebook.composer.activity;

import android.view.ViewTreeObserver;

import com.facebook.R;
import com.facebook.widget.CustomViewUtils;

class ComposerFragment$42 implements ViewTreeObserver.OnGlobalLayoutListener {
    final ComposerFragment fragment;

    ComposerFragment$42(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Heights are read here because a view only has a real height after layout.
        this.fragment.findViewById(R.id.composer_audience_typeahead_padding).setMinimumHeight(this.fragment.selectablePrivacyView.getHeight());
        this.fragment.statusView.setTopPlaceholderViewHeight(this.fragment.privacyContainer.getHeight());
        // Unregistering right away keeps later layout passes from resizing the spacers again.
        CustomViewUtils.removeOnGlobalLayoutListener(this.fragment.privacyContainer, this);
    }
}
