/*
 * Click listener for the composer privacy control. It logs the tap point "tap_composer_privacy"
 * through the navigation logger and then opens the fragment's audience selector.
 */
package com.facebook.composer.activity;

import android.view.View;

import com.facebook.analytics.NavigationLogger;

class ComposerFragment$68$1 implements View.OnClickListener {
    final ComposerFragment$68 parent;

    ComposerFragment$68$1(ComposerFragment$68 composerFragment$68) {
        this.parent = composerFragment$68;
    }

    @Override
    public void onClick(View view) {
        this.parent.fragment.navigationLogger.get().logTapPoint("tap_composer_privacy");
        this.parent.fragment.openAudienceSelector();
    }
}
