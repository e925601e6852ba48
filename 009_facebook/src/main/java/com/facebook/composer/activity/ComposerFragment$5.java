/*
 * Routes a click on a title bar toolbar button to the fragment's post handler. The clicked view
 * and button spec are ignored, so any button given this listener triggers posting.
 */
package com.facebook.composer.activity;

import android.view.View;

import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

class ComposerFragment$5 extends FbTitleBar.OnToolbarButtonListener {
    final ComposerFragment fragment;

    ComposerFragment$5(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onToolbarButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
        this.fragment.handlePostButtonClick();
    }
}
