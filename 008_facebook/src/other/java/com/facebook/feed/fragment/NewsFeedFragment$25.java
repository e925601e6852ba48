/*
 * Click listener that opens the review composer for the fragment's host activity, passing an
 * absent Optional as the launcher's first argument.
 */
package com.facebook.feed.fragment;

import android.view.View;

import com.google.common.base.Optional;

class NewsFeedFragment$25 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$25(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.composerLauncher.launchReviewComposer(Optional.absent(), this.fragment.getHostActivity());
    }
}
