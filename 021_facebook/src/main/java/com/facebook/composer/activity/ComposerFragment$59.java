/*
 * Dialog button handler that only dismisses the dialog, leaving the composer and its model
 * untouched.
 */
package com.facebook.composer.activity;

import android.content.DialogInterface;

class ComposerFragment$59 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$59(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
