/*
 * Title bar delegate that routes its back action to the host activity's onBackPressed, the same
 * path the system back key takes.
 */
package com.facebook.composer.activity;

import com.facebook.composer.controller.ComposerTitleBarController$Delegate;

class ComposerFragment$80 implements ComposerTitleBarController$Delegate {
    final ComposerFragment fragment;

    ComposerFragment$80(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void handleBackPressed() {
        this.fragment.getActivity().onBackPressed();
    }
}
