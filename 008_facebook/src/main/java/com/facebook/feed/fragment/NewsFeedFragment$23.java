/*
 * Click listener that opens the check-in composer with an absent Optional. Unlike the sibling
 * composer buttons, it passes the fragment's composer context rather than its host activity.
 */
package com.facebook.feed.fragment;

import android.view.View;

import com.google.common.base.Optional;

class NewsFeedFragment$23 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$23(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.composerLauncher.launchCheckinComposer(Optional.absent(), this.fragment.getComposerContext());
    }
}
