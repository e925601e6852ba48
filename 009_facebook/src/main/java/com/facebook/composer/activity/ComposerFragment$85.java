package com.facebook.composer.activity;

import android.content.DialogInterface;

/**
 * Dialog button that resumes composing through the fragment's continue handler.
 */
class ComposerFragment$85 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$85(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.onDialogConfirmed();
    }
}
