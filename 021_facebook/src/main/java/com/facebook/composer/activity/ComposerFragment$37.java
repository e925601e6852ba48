/*
 * Listens to the zero-rating dialog. Confirming lets the fragment continue past the dialog, while
 * cancelling leaves everything as it was.
 */
package com.facebook.composer.activity;

import android.os.Parcelable;

import com.facebook.zero.common.ui.ZeroDialogController;

class ComposerFragment$37 implements ZeroDialogController.Listener {
    final ComposerFragment fragment;

    ComposerFragment$37(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onConfirm(Parcelable unused) {
        this.fragment.continueAfterZeroRatingDialog();
    }

    public void onCancel(Parcelable unused) {
    }
}
