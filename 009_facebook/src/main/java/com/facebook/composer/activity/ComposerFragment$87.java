/*
 * Dialog button handler that only dismisses the dialog, leaving the composer and its model
 * untouched.
 */
package com.facebook.composer.activity;

import android.content.DialogInterface;

class ComposerFragment$87 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$87(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
