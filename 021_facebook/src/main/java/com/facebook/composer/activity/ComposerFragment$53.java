/*
 * Shows the share preview in the status view whenever the share preview reports that a link was
 * added.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.SharePreviewFragment$OnLinkAddedListener;

class ComposerFragment$53 implements SharePreviewFragment$OnLinkAddedListener {
    final ComposerFragment fragment;

    ComposerFragment$53(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public void onLinkAdded() {
        this.fragment.statusView.showSharePreview();
    }
}
