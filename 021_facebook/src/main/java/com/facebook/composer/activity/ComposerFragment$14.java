/*
 * Forwards clicks on the footer bar's check-in button to the owning fragment, which starts the
 * check-in flow.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerCheckInFooterBarController$Listener;

class ComposerFragment$14 implements ComposerCheckInFooterBarController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$14(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckInClicked() {
        this.fragment.launchCheckIn();
    }
}
