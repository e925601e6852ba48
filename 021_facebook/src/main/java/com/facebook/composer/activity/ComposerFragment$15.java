/*
 * Forwards clicks on the footer bar's boost button to the owning fragment, which then starts the
 * boost flow.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerBoostFooterBarController$Listener;

class ComposerFragment$15 implements ComposerBoostFooterBarController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$15(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onBoostClicked() {
        this.fragment.launchBoost();
    }
}
