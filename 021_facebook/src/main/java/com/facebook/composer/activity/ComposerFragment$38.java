/*
 * Sends the title bar's back button to the host activity's own back handling, so both paths behave
 * the same.
 */
package com.facebook.composer.activity;

import com.facebook.widget.titlebar.FbTitleBar;

class ComposerFragment$38 implements FbTitleBar.OnBackPressedListener {
    final ComposerFragment fragment;

    ComposerFragment$38(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onBackPressed() {
        this.fragment.getHostActivity().onBackPressed();
    }
}
