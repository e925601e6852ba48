/*
 * Forwards a dialog button press to the fragment's onDialogConfirmed; the dialog and the button
 * index are not inspected here.
 */
package com.facebook.composer.activity;

import android.content.DialogInterface;

class ComposerFragment$60 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$60(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.onDialogConfirmed();
    }
}
