package com.facebook.composer.activity;

import android.view.View;

/**
 * Click listener that forwards every click to the fragment's onHeaderClicked, ignoring which view
 * was clicked.
 */
class ComposerFragment$71 implements View.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$71(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onHeaderClicked();
    }
}
