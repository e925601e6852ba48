/*
 * Dialog button handler that forwards the click to the fragment's onDialogConfirmed, without
 * looking at the dialog or the button index.
 */
package com.facebook.composer.activity;

import android.content.DialogInterface;

class ComposerFragment$55 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$55(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.onDialogConfirmed();
    }
}
