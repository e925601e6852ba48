/*
 * Forwards clicks on the footer bar's minutiae button to the owning fragment so it can open the
 * minutiae picker.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerMinutiaeFooterBarController$Listener;

class ComposerFragment$13 implements ComposerMinutiaeFooterBarController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$13(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onMinutiaeClicked() {
        this.fragment.launchMinutiaePicker();
    }
}
