/*
 * Click handler for the audience selector that records the click for performance logging and then
 * opens the selector.
 */
package com.facebook.composer.activity;

import android.view.View;

import com.facebook.composer.analytics.AudienceSelectorPerformanceLogger;

class ComposerFragment$43 implements View.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$43(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(View view) {
        // The click is marked before opening, so its time comes before any work the selector
        // starts.
        this.fragment.audienceSelectorPerformanceLogger.get().markSelectorClicked();
        this.fragment.openAudienceSelector();
    }
}
