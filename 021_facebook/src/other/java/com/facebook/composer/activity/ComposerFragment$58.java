/*
 * Closes the dialog on click; the fragment reference is kept but not used by this handler.
 */
package com.facebook.composer.activity;

import android.content.DialogInterface;

class ComposerFragment$58 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$58(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
