/*
 * Listener for the zero-rating dialog. Confirming continues the fragment's flow through
 * continueAfterZeroRatingDialog, and cancelling does nothing here. The Parcelable argument is
 * ignored in both cases.
 */
package com.facebook.composer.activity;

import android.os.Parcelable;

import com.facebook.zero.common.ui.ZeroDialogController;

class ComposerFragment$66 implements ZeroDialogController.Listener {
    final ComposerFragment fragment;

    ComposerFragment$66(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onConfirm(Parcelable parcelable) {
        this.fragment.continueAfterZeroRatingDialog();
    }

    public final void onCancel(Parcelable parcelable) {
    }
}
