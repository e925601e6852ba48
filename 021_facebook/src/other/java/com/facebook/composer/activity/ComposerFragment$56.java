/*
 * Dialog button handler that closes the dialog and does nothing else to the fragment or its model.
 */
package com.facebook.composer.activity;

import android.content.DialogInterface;

class ComposerFragment$56 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$56(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
