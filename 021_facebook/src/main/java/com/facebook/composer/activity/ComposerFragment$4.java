/*
 * Listens to the post toolbar button. The clicked view and button spec are ignored, and the
 * fragment's post handling runs.
 */
package com.facebook.composer.activity;

import android.view.View;

import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

class ComposerFragment$4 extends FbTitleBar.OnToolbarButtonListener {
    final ComposerFragment fragment;

    ComposerFragment$4(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onToolbarButtonClicked(View postButton, TitleBarButtonSpec titleBarButtonSpec) {
        this.fragment.handlePostButtonClick();
    }
}
