/*
 * Forwards clicks on the footer bar's publish mode button to the owning fragment, which opens the
 * publish mode selector.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerPublishModeFooterBarController$Listener;

class ComposerFragment$16 implements ComposerPublishModeFooterBarController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$16(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onPublishModeClicked() {
        this.fragment.launchPublishModeSelector();
    }
}
